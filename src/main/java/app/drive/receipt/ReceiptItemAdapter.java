/*
 * Shows receipt rows in a RecyclerView. updateAdapter replaces the adapter's own copy of the items
 * and redraws, and onCreateViewHolder inflates one row layout per holder. onBindViewHolder hands
 * each item to its holder together with whether it is the final row. The holder sets the title and
 * value text, enlarges both for highlighted items, and hides the divider under the last row.
 */
package app.drive.receipt;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.core.entity.DriveReceiptItem;
import taxi.tap30.driver.drive.rating.R;

import ui.holder.ItemViewHolder;

public final class ReceiptItemAdapter extends RecyclerView.Adapter<ReceiptItemAdapter.ReceiptItemViewHolder> {
    /**
     * Owned by the adapter, and callers' lists are copied in. Later changes to a caller's list do
     * not reach the view until updateAdapter runs again.
     */
    public final List<DriveReceiptItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void updateAdapter(List<DriveReceiptItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items.clear();
        this.items.addAll(items);
        // Rebinds every visible row, because no per-item difference is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReceiptItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Only position size-1 passes true; with 4 items, position 3 hides its divider and
        // positions 0 to 2 show theirs.
        holder.bindView(items.get(position), position == items.size() - 1);
    }

    @Override
    public ReceiptItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing false uses the parent only for layout params, because RecyclerView attaches the
        // view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailsreceipt, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ReceiptItemViewHolder(inflate);
    }

    public static final class ReceiptItemViewHolder extends ItemViewHolder {
        public final TextView titleView;
        public final TextView valueView;
        public final View dividerView;

        public final void bindView(DriveReceiptItem driverRideReceiptItem, boolean isLast) {
            Intrinsics.checkParameterIsNotNull(driverRideReceiptItem, "driverRideReceiptItem");
            valueView.setText(driverRideReceiptItem.getValue());
            titleView.setText(driverRideReceiptItem.getTitle());
            if (driverRideReceiptItem.isHighlighted()) {
                // Unit 2 is scaled pixels, so the sizes follow the user's font scale: 14sp when
                // highlighted and 12sp otherwise.
                titleView.setTextSize(2, 14.0F);
                valueView.setTextSize(2, 14.0F);
            } else {
                titleView.setTextSize(2, 12.0F);
                valueView.setTextSize(2, 12.0F);
            }
            // Both branches are needed because holders are reused across positions: 8 is GONE and
            // 0 is VISIBLE.
            if (isLast) {
                dividerView.setVisibility(8);
            } else {
                dividerView.setVisibility(0);
            }
        }

        /**
         * Looks up the three child views once per holder, so a layout lacking any of the ids fails
         * here rather than at bind time.
         */
        public ReceiptItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.textview_detailsreceiptitem_value);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.t…detailsreceiptitem_value)");
            this.valueView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.textview_detailsreceiptitem_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.t…detailsreceiptitem_title)");
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.view_detailsreceiptitem_divider);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.v…tailsreceiptitem_divider)");
            this.dividerView = findViewById3;
        }
    }
}
