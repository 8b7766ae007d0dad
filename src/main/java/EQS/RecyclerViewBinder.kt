package EQS

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Binds an item layout and its view type to the action that fills the view.
 */
data class RecyclerViewBinder<ITEM>(
    @LayoutRes
    val layoutId: Int,
    // View type used by the adapter.
    val itemType: Int,
    // Binding function
    val viewHolderAction: (View, ITEM) -> Unit
) {
    /**
     * Other binders must avoid item types -1 and -2, or their rows would share a view type with
     * loading or retry rows.
     */
    companion object {
        // Loading rows use the reserved view type -1.
        fun forLoading(@LayoutRes layoutId: Int, viewHolderAction: (View, Any) -> Unit): RecyclerViewBinder<Any> {
            // Typed as Any so any item can be bound.
            return RecyclerViewBinder(layoutId, -1, viewHolderAction)
        }

        // Retry rows use the reserved view type -2.
        fun forRetry(@LayoutRes layoutId: Int, viewHolderAction: (View, Any) -> Unit): RecyclerViewBinder<Any> {
            return RecyclerViewBinder(layoutId, -2, viewHolderAction)
        }
    }
}
