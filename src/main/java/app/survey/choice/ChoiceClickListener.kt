/*
 * Makes the tapped single choice the only SELECTED one and sets every other single choice to
 * DISABLE, leaving free-text choices unchanged. It assigns the new list to the adapter, redraws
 * all rows, then reports the list and position.
 */
package app.survey.choice

import android.view.View

class ChoiceClickListener(
    private val holder: ChoiceAdapter.SingleChoiceViewHolder,
    private val adapter: ChoiceAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.adapterPosition
        // With rows [A, B, text] and a tap on row 1, the result is [A DISABLE, B SELECTED, text].
        adapter.choices = adapter.choices
            .map { choice ->
                if (choice is SingleChoice) choice.copy(isSelected = ChoiceState.DISABLE)
                else choice
            }
            .toMutableList()
            .apply {
                set(
                    holder.adapterPosition,
                    (get(holder.adapterPosition) as SingleChoice).copy(
                        isSelected = ChoiceState.SELECTED
                    )
                )
            }

        // Needed because assigning choices does not refresh the rows.
        adapter.notifyDataSetChanged()
        adapter.clickListener.invoke(adapter.choices, position)
    }

}
