/*
 * Shows a list of Place objects in a RecyclerView, one R.layout.item_destinations_list row each,
 * displaying only each place's address. setItems stores the caller's list and redraws every row.
 * getItemCount and onBindViewHolder read that list, and the holder copies getAddress() into its
 * TextView.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.List;

import app.driver.client.res.R;

import taxi.tap30.driver.core.entity.Place;

public final class DestinationsListAdapter extends RecyclerView.Adapter<DestinationsListAdapter.ItemViewHolder> {
    /**
     * Null until setItems runs; held by reference, not copied, so edits to the caller's list need
     * another notify to appear.
     */
    public List<Place> places;

    public final void setItems(List<Place> places) {
        Intrinsics.checkParameterIsNotNull(places, "places");
        this.places = places;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<Place> list = this.places;
        // Before setItems the count is 0, so no rows are created.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(DestinationsListAdapter.ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<Place> list = this.places;
        holder.bindView(list != null ? (Place) list.get(position) : null);
    }

    @Override
    public DestinationsListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destinations_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DestinationsListAdapter.ItemViewHolder(view);
    }

    public final class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.textview_destination_item)
        public TextView address;

        public final void bindView(Place place) {
            // A null place changes nothing, so the TextView keeps its previous text.
            if(place != null) {
                TextView address = this.address;
                // The binding fills this field; if it is null at this point,
                // UninitializedPropertyAccessException is thrown.
                if(address == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("address");
                }

                address.setText((CharSequence)place.getAddress());
            }

        }

        /**
         * Same check as in bindView, so reading the field after unbind throws.
         */
        public final TextView getAddress() {
            TextView address = this.address;
            if(address == null) {
                Intrinsics.throwUninitializedPropertyAccessException("address");
            }

            return address;
        }

        public final void setAddress(TextView address) {
            // Null is rejected, so only the binding's unbind can clear the field.
            Intrinsics.checkParameterIsNotNull(address, "<set-?>");
            this.address = address;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
