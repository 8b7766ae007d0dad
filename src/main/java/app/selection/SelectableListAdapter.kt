package app.selection

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * adapter that has the capability of selecting one  of items
 * it requires the [DiffUtil.ItemCallback] to determine whether the data changed in
 * background thread and then publish changes on the main thread
 */
abstract class SelectableListAdapter<T, VH: RecyclerView.ViewHolder>(
    var selectedPosition : Int = RecyclerView.NO_POSITION,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback), ItemSelector {

    override fun isItemSelected(position: Int): Boolean {
        return position == selectedPosition
    }

    override fun selectItem(position: Int) {
        val prevSelection = selectedPosition
        selectedPosition = position
        // The old row is notified only when it differs from the new one and was a real position,
        // so NO_POSITION (-1) is skipped. Reselecting the same row sends a single "selected"
        // notification.
        if (position != prevSelection && prevSelection >= 0) {
            selectionNotifier.notifyItemSelectionChanged(prevSelection, false)
        }
        selectionNotifier.notifyItemSelectionChanged(position, true)
    }

    abstract val selectionNotifier : ItemSelectionNotifier

    interface ItemSelectionNotifier {
        fun notifyItemSelectionChanged(position: Int, selected: Boolean)
    }

}
