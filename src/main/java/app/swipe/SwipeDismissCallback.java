/*
 * Lets the user swipe a RecyclerView row sideways to dismiss it: ItemTouchHelper asks
 * getMovementFlags which gestures are allowed, onMove refuses reordering, and a finished swipe
 * hands the row's adapter position to ItemTouchHelperAdapter.onItemDismiss.
 */
package app.swipe;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tap30.driver.core.ui.adapter.ItemTouchHelperAdapter;

public final class SwipeDismissCallback extends ItemTouchHelper.Callback {
    public final ItemTouchHelperAdapter adapter;

    public SwipeDismissCallback(ItemTouchHelperAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * The swipe value 48 is ItemTouchHelper.START (16) plus END (32), while the drag flags are 0.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // No drag; swipe towards start or end only.
        return ItemTouchHelper.Callback.makeMovementFlags(0, 48);
    }

    /**
     * Returning false reports that no move happened; with drag flags at 0 ItemTouchHelper starts
     * no drag anyway.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(target, "target");
        return false;
    }

    /**
     * The direction is ignored, so a swipe either way dismisses the same item.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
