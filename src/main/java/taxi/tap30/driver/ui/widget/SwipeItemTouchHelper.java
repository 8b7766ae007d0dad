package taxi.tap30.driver.ui.widget;

import DNC.RPN_2;

import androidx.recyclerview.widget.RecyclerView;

import taxi.tap30.driver.core.ui.adapter.ItemTouchHelperAdapter;

public final class SwipeItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
  public final ItemTouchHelperAdapter adapter;

  @Override public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
    RPN_2.checkParameterIsNotNull(recyclerView, "recyclerView");
    RPN_2.checkParameterIsNotNull(viewHolder, "viewHolder");
    // No drag flags. Swipe flags 48 = START (16) | END (32), so items can be swiped either way
    // horizontally, relative to layout direction.
    return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(0, 48);
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
    RPN_2.checkParameterIsNotNull(recyclerView, "recyclerView");
    RPN_2.checkParameterIsNotNull(viewHolder, "viewHolder");
    RPN_2.checkParameterIsNotNull(target, "target");
    // Reordering by drag is not supported.
    return false;
  }

  @Override public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    RPN_2.checkParameterIsNotNull(viewHolder, "viewHolder");
    // The position can be NO_POSITION (-1) while a layout is pending. It is passed to the adapter
    // unchanged.
    this.adapter.onItemDismiss(viewHolder.getAdapterPosition());
  }

  public SwipeItemTouchHelper(ItemTouchHelperAdapter adapter) {
    super();
    RPN_2.checkParameterIsNotNull(adapter, "adapter");
    this.adapter = adapter;
  }
}
