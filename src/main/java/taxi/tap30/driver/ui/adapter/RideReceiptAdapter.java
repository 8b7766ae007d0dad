/*
 * Shows a ride receipt as a list of rows, each with a title, a value and a background colour.
 * setItems stores the list and refreshes every row. RecyclerView then asks getItemCount for the
 * size, onCreateViewHolder for a row inflated from item_rating, and onBindViewHolder to copy one
 * entry into that row through ItemViewHolder.bindView. The holder's three view fields are shared
 * with its binding class, which sets them on bind and nulls them on unbind.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import holder.BaseViewHolder;

import java.util.List;

import taxi.tap30.driver.R;

import taxi.tap30.driver.core.entity.DriverRideReceiptItem;

public final class RideReceiptAdapter extends RecyclerView.Adapter<RideReceiptAdapter.ItemViewHolder> {
    /**
     * Stays null until setItems is first called, and getItemCount treats that as an empty list.
     * The caller's list is kept by reference, so later changes to it reach the screen only after
     * another notify.
     */
    public List<DriverRideReceiptItem> items;

    public final void setItems(List<DriverRideReceiptItem> driverRideReceiptItems) {
        Intrinsics.checkParameterIsNotNull(driverRideReceiptItems, "driverRideReceiptItems");
        this.items = driverRideReceiptItems;
        // Every row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<DriverRideReceiptItem> list = this.items;
        // With a null list getItemCount returns 0, so RecyclerView does not bind and the null
        // branch is not normally taken.
        holder.bindView(list != null ? list.get(position) : null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<DriverRideReceiptItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    public final class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.textview_ratingitem_key)
        public TextView keyTextView;
        @BindView(R.id.layout_rating_item)
        public ViewGroup rootLayout;
        @BindView(R.id.textview_ratingitem_value)
        public TextView valueTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Throws UninitializedPropertyAccessException while the field is null, that is before
         * binding or after unbind; the other two getters behave the same way.
         */
        public final TextView getKeyTextView() {
            TextView keyTextView = this.keyTextView;
            if (keyTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyTextView");
            }
            return keyTextView;
        }

        public final TextView getValueTextView() {
            TextView valueTextView = this.valueTextView;
            if (valueTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueTextView");
            }
            return valueTextView;
        }

        public final ViewGroup getRootLayout() {
            ViewGroup rootLayout = this.rootLayout;
            if (rootLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
            }
            return rootLayout;
        }

        public final void bindView(DriverRideReceiptItem viewModel) {
            // A null entry leaves all three views showing whatever they held before.
            if (viewModel != null) {
                TextView keyTextView = this.keyTextView;
                if (keyTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyTextView");
                }
                keyTextView.setText(viewModel.getTitle());
                TextView valueTextView = this.valueTextView;
                if (valueTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valueTextView");
                }
                valueTextView.setText(viewModel.getValue());
                ViewGroup rootLayout = this.rootLayout;
                if (rootLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                }
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FFEEEEEE" gives
                // an opaque light grey. An unrecognised string throws IllegalArgumentException
                // during binding.
                rootLayout.setBackgroundColor(Color.parseColor(viewModel.getBackgroundColor()));
            }
        }

        /**
         * The setters reject null, so only the binding's unbind can clear these fields.
         */
        public final void setKeyTextView(TextView keyTextView) {
            Intrinsics.checkParameterIsNotNull(keyTextView, "<set-?>");
            this.keyTextView = keyTextView;
        }

        public final void setRootLayout(ViewGroup rootLayout) {
            Intrinsics.checkParameterIsNotNull(rootLayout, "<set-?>");
            this.rootLayout = rootLayout;
        }

        public final void setValueTextView(TextView valueTextView) {
            Intrinsics.checkParameterIsNotNull(valueTextView, "<set-?>");
            this.valueTextView = valueTextView;
        }
    }
}
