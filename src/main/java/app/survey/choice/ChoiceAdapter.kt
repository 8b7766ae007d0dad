/*
 * Shows survey choices in a RecyclerView as two kinds of row: tappable single choices styled by
 * their selection state, and a free-text row with an editable field. The choices list holds all
 * row state. The click listener and text watcher are created in onCreateViewHolder. They replace
 * that list with new lists and read the row position from their holder when each event arrives.
 * After a tap, every row is redrawn and clickListener receives the new list and the tapped
 * position.
 */
package app.survey.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_choice.view.*
import kotlinx.android.synthetic.main.item_input.view.*
import taxi.tap30.driver.survey.R

/**
 * clickListener is called only after a single-choice tap, with the whole updated list. Text edits
 * never call it.
 */
class ChoiceAdapter(
    val clickListener: (choices: List<ChoiceItem>, position: Int) -> Unit
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Listeners replace this list rather than change it in place. Assigning it does not refresh
     * any rows, so whoever assigns it must notify the adapter.
     */
    var choices: List<ChoiceItem> = emptyList()

    override fun getItemCount(): Int = choices.size

    // View types: 1 for single choices, 2 for input choices, -1 for anything else
    override fun getItemViewType(position: Int): Int =
        when (choices[position]) {
            is SingleChoice -> 1
            is FreeTextChoice -> 2
            else -> -1
        }

    /**
     * Chooses the branch by holder class, then casts the item at position. This relies on the item
     * matching the view type its holder was created for.
     */
    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        when (holder) {
            is ChoiceAdapter.SingleChoiceViewHolder -> {
                val singleChoice = choices[position] as SingleChoice

                holder.itemView.choiceTitleText
                    .text = singleChoice.text

                // Text color follows state. After one tap, the tapped row is SELECTED and every
                // other single choice becomes DISABLE, so one row gets choice_selection_blue and
                // the rest get choice_disabled.
                holder.itemView.choiceTitleText.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        when (singleChoice.isSelected) {
                            ChoiceState.SELECTED -> R.color.choice_selection_blue
                            ChoiceState.DISABLE -> R.color.choice_disabled
                            ChoiceState.NONE -> R.color.black
                        }
                    )
                )

                // DISABLE and NONE share the unselected background, so only the text color
                // distinguishes untouched rows from rows disabled by a tap elsewhere.
                holder.itemView.choiceBackView.setBackgroundResource(
                    when (singleChoice.isSelected) {
                        ChoiceState.SELECTED -> R.drawable.choice_selected_background
                        ChoiceState.DISABLE -> R.drawable.choice_not_selected_background
                        ChoiceState.NONE -> R.drawable.choice_not_selected_background
                    }
                )
            }
            is ChoiceAdapter.InputChoiceViewHolder -> {
                val freeTextChoice = choices[position] as FreeTextChoice
                // setText triggers the InputTextWatcher. Its tag check skips rewriting choices
                // when the text equals the last value it stored.
                holder.itemView.itemDescriptionInput.setText(freeTextChoice.text)
            }
        }
    }

    /**
     * Listeners are attached once per created holder, not on each bind. For that reason they look
     * up the holder's position at event time instead of capturing it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        when (viewType) {
            1 -> {
                val singleChoiceHolder = SingleChoiceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_choice, parent, false)
                )
                // Only the background view takes taps, not the whole row.
                singleChoiceHolder.itemView.choiceBackView.setOnClickListener(
                    ChoiceClickListener(singleChoiceHolder, this)
                )
                singleChoiceHolder
            }

            2 -> {
                val inputChoiceHolder = InputChoiceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_input, parent, false)
                )
                inputChoiceHolder.itemView.itemDescriptionInput
                    .addTextChangedListener(InputTextWatcher(inputChoiceHolder, this))
                inputChoiceHolder
            }

            else -> InputChoiceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_choice, parent, false)
            )
        }

    /**
     * A shared base type lets one adapter and one onBindViewHolder handle both row kinds.
     */
    open class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SingleChoiceViewHolder(itemView: View) : ChoiceViewHolder(itemView)

    class InputChoiceViewHolder(itemView: View) : ChoiceViewHolder(itemView)
}
