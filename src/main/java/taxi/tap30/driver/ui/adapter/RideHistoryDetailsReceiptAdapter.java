/*
 * Shows a ride's receipt as rows of title and value text. setItems replaces the whole list and
 * refreshes every row, and each row then calls bindView with its receipt item. bindView writes the
 * item's title into the key view and its value into the value view. Both views come from the
 * holder's binding class and must be bound before bindView runs, otherwise it throws. Before the
 * first setItems the list is null, and the adapter reports zero rows.
 */
package taxi.tap30.driver.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import driver.app.shared.resources.R;

import taxi.tap30.driver.core.entity.DriverRideReceiptItem;

public final class RideHistoryDetailsReceiptAdapter extends RecyclerView.Adapter<RideHistoryDetailsReceiptAdapter.ItemViewHolder> {
    /**
     * Null until setItems. The caller's list is stored as is, so changes made to it later appear
     * at the next refresh.
     */
    public List<DriverRideReceiptItem> items;

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class ItemViewHolder extends ui.holder.ItemViewHolder {
        @BindView(R.id.textview_ridehistorydetailsitem_key)
        public TextView keyTextView;
        @BindView(R.id.textview_ridehistorydetailsitem_value)
        public TextView valueTextView;

        public final TextView getKeyTextView() {
            TextView textView = this.keyTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyTextView");
            }
            return textView;
        }

        public final void setKeyTextView(TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
            this.keyTextView = textView;
        }

        public final TextView getValueTextView() {
            TextView textView = this.valueTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueTextView");
            }
            return textView;
        }

        public final void setValueTextView(TextView textView) {
            Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
            this.valueTextView = textView;
        }

        public final void bindView(DriverRideReceiptItem driverRideReceiptItem) {
            // A null item leaves both views with whatever text they showed before.
            if (driverRideReceiptItem != null) {
                TextView textView = this.keyTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyTextView");
                }
                textView.setText(driverRideReceiptItem.getTitle());
                textView = this.valueTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valueTextView");
                }
                textView.setText(driverRideReceiptItem.getValue());
            }
        }

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public final void setItems(List<DriverRideReceiptItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "driverRideReceiptItems");
        // Replaces rather than appends: after a second call only its items are shown.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(itemViewHolder, "holder");
        List list = this.items;
        // With a null list getItemCount is 0, so this branch only keeps the call from
        // dereferencing null.
        itemViewHolder.bindView(list != null ? (DriverRideReceiptItem) list.get(i) : null);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ridehistorydetails_receipt, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ItemViewHolder(inflate);
    }
}
