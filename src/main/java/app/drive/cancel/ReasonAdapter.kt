/*
 * Feeds cancellation reasons into a RecyclerView. Each item gets a timer or no-timer row layout,
 * and the adapter passes itself to every holder as the selector. A row click goes to its holder,
 * which reports the position to the listener and asks the selector to mark that row. The selection
 * notifier then rebinds the changed row so its radio button shows the new state.
 */
package app.drive.cancel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.cancellation.CancellationReasonItem
import app.selection.SelectableListAdapter
import app.util.inflate
import taxi.tap30.driver.drive.R

class ReasonAdapter(val listener: ReasonSelectListener) :
    SelectableListAdapter<CancellationReasonItem, ReasonViewHolder>(
        diffCallback = ReasonDiffCallback
    ) {

    /**
     * Calling notifyItemChanged makes onBindViewHolder run again for that position, so the holder
     * reads isItemSelected afresh.
     */
    override val selectionNotifier: SelectableListAdapter.ItemSelectionNotifier =
        object : SelectableListAdapter.ItemSelectionNotifier {
            override fun notifyItemSelectionChanged(position: Int, isSelected: Boolean) {
                notifyItemChanged(position)
            }
        }

    override fun getItemViewType(position: Int): Int {
        // Any non-null remainingTimeText picks the timer layout, even an empty one; only null
        // picks the plain layout.
        return if (getItem(position).remainingTimeText == null) {
            UI_TYPE_ENABLE_REASON
        } else {
            UI_TYPE_DISABLE_REASON
        }
    }


    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // The timer holder gets the whole item because it reads isEnabled and remainingTimeText,
        // while the plain holder needs only the text.
        when (holder) {
            is ReasonViewHolder.DisabledCancellationReasonViewHolder -> holder.bind(getItem(position))
            is ReasonViewHolder.EnabledCancellationReasonViewHolder -> holder.bind(getItem(position).text)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        // View types come from getItemViewType, so a reason whose remainingTimeText switches
        // between null and non-null is rebuilt with the other holder type.
        return if (viewType == UI_TYPE_DISABLE_REASON) {
            ReasonViewHolder.DisabledCancellationReasonViewHolder(
                inflate(parent, R.layout.item_canceldrive_reasonwithtimer),
                listener,
                this
            )
        } else {
            ReasonViewHolder.EnabledCancellationReasonViewHolder(
                inflate(parent, R.layout.item_canceldrive_reasonwithnotimer),
                listener,
                this
            )
        }
    }

    object ReasonDiffCallback : DiffUtil.ItemCallback<CancellationReasonItem>() {
        override fun areItemsTheSame(
            oldItem: CancellationReasonItem,
            newItem: CancellationReasonItem
        ): Boolean {
            // Rows match by code, so an item whose text or timer changes is treated as the same
            // row and updated in place.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: CancellationReasonItem,
            newItem: CancellationReasonItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        const val UI_TYPE_ENABLE_REASON = 1
        const val UI_TYPE_DISABLE_REASON = 2
    }

    interface ReasonSelectListener {
        fun onReasonSelect(position: Int)
    }
}
