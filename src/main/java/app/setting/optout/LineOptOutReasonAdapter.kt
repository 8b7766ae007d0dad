/*
 * Each reason is bound to a radio button from item_line_opt_out_reason as view type 1, and the
 * checked reason is kept in the adapter rather than in the views.
 */
package app.setting.optout

import adapter.MultiTypeAdapter
import android.widget.RadioButton
import app.resources.R
import EQS.RecyclerViewBinder
import taxi.tap30.driver.core.api.LineOptOutReason

/**
 * Lists the reasons for leaving the line service; one reason at a time is checked.
 */
class LineOptOutReasonAdapter(private val onReasonSelected: (LineOptOutReason) -> Unit) :
    MultiTypeAdapter<LineOptOutReason>(emptyList()) {

    /**
     * Null until the first click, so no row starts checked.
     */
    private var selectedReason: LineOptOutReason? = null

    override fun getBinderTypes() = listOf<RecyclerViewBinder<LineOptOutReason>>(
        RecyclerViewBinder<LineOptOutReason>(R.layout.item_line_opt_out_reason, 1) { itemView, reason ->
            val radioButton = itemView.findViewById<RadioButton>(R.id.radiobutton_optout_reason)
            radioButton.text = reason.title
            radioButton.isChecked = reason == selectedReason
            radioButton.setOnClickListener {
                selectedReason = reason
                // Rebinds every row so the previously checked button clears, because each row sets
                // isChecked from selectedReason.
                notifyDataSetChanged()
                onReasonSelected(reason)
            }
        }
    )
}
