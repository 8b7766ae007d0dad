/*
 * Lets RecyclerView rows be swiped away. As an ItemTouchHelper callback it allows swiping but not
 * dragging, and on each swipe it passes the swiped row's adapter position to the adapter's
 * onItemDismiss.
 */
package taxi.tap30.driver.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import taxi.tap30.driver.core.ui.adapter.ItemTouchHelperAdapter;

public final class SwipeItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
  public final ItemTouchHelperAdapter adapter;

  @Override public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    // Drag flags are 0, so rows cannot be dragged; the second argument holds the swipe directions.
    return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(0, 48);
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    Intrinsics.checkParameterIsNotNull(target, "target");
    // Returning false means no move is ever applied.
    return false;
  }

  @Override public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    this.adapter.onItemDismiss(viewHolder.getAdapterPosition());
  }

  public SwipeItemTouchHelper(ItemTouchHelperAdapter adapter) {
    super();
    Intrinsics.checkParameterIsNotNull(adapter, "adapter");
    this.adapter = adapter;
  }
}
