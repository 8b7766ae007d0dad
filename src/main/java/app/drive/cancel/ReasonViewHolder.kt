/*
 * Holds the row view holders for the cancellation reason list, one sealed subtype per layout. Each
 * holder sets its click listener once, at construction, and the listener forwards adapterPosition
 * first to the listener and then to the shared ItemSelector. Each bind reads the selector to set
 * the row's radio button. The timer holder keeps a flag that ignores clicks until resetTimerText
 * runs.
 */
package app.drive.cancel

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cancellation.CancellationReasonItem
import app.drive.cancel.ReasonAdapter.ReasonSelectListener
import app.selection.ItemSelector
import kotlinx.android.synthetic.main.item_canceldrive_reasonwithnotimer.view.*
import kotlinx.android.synthetic.main.item_canceldrive_reasonwithtimer.view.*

sealed class ReasonViewHolder(
    view: View,
    open val singleChoiceAdapter: ItemSelector
) :
    RecyclerView.ViewHolder(view) {

    data class EnabledCancellationReasonViewHolder(
        val view: View,
        val listener: ReasonSelectListener,
        override val singleChoiceAdapter: ItemSelector
    ) : ReasonViewHolder(view, singleChoiceAdapter) {

        init {
            // The listener hears about the position before the selector records it as selected.
            view.setOnClickListener {
                listener.onReasonSelect(adapterPosition)
                singleChoiceAdapter.selectItem(adapterPosition)
            }
        }

        fun bind(reason: String) {
            // The radio state comes from the selector rather than from the item, so selection
            // survives view recycling.
            view.cancelRideNoTimerReasonTextView.text = reason
            view.cancelRideNoTimerReasonRadioButton.isChecked =
                singleChoiceAdapter.isItemSelected(adapterPosition)
        }

    }

    data class DisabledCancellationReasonViewHolder(
        val view: View,
        val listener: ReasonSelectListener,
        override val singleChoiceAdapter: ItemSelector
    ) : ReasonViewHolder(view, singleChoiceAdapter) {

        // While false, clicks on the item are ignored.
        // It becomes true once the timer text is reset and the reason is shown in black.
        private var viewClickable = false

        init {
            view.setOnClickListener {
                if (viewClickable) {
                    listener.onReasonSelect(adapterPosition)
                    singleChoiceAdapter.selectItem(adapterPosition)
                }
            }
        }

        /**
         * Turns the reason text black, clears the countdown and unlocks clicks. It is called from
         * bind when isEnabled is false.
         */
        fun resetTimerText() {
            view.textview_cancelridetimer_reason.setTextColor(Color.BLACK)
            view.textview_cancelridetimer_timer.text = ""
            viewClickable = true
        }

        fun bind(reason: CancellationReasonItem) {
            view.textview_cancelridetimer_reason.text = reason.text
            view.radiobutton_cancelridetimer.isChecked =
                singleChoiceAdapter.isItemSelected(adapterPosition)
            // When isEnabled is true, the row shows the remaining time text. When it is false, the
            // row takes the reset path and becomes clickable.
            if (reason.isEnabled) {
                view.textview_cancelridetimer_timer.text = reason.remainingTimeText
            } else {
                resetTimerText()
            }
        }
    }
}
