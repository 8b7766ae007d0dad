/*
 * Writes the text typed in a free-text row back into the adapter's choices, as a copied
 * FreeTextChoice at the holder's current position. The EditText's tag stores the last text
 * written. A callback whose text equals the tag, such as a rebind with the same value, therefore
 * changes nothing. The adapter is not notified and no callback fires, so the new text is seen only
 * by reading adapter.choices.
 */
package app.survey.choice

import android.text.Editable
import android.text.TextWatcher
import kotlinx.android.synthetic.main.item_input.view.*

class InputTextWatcher(
    private val holder: ChoiceAdapter.InputChoiceViewHolder,
    private val adapter: ChoiceAdapter
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Compares against the tag so that re-setting unchanged text does not rebuild the list.
        if (holder.itemView.itemDescriptionInput.tag != editable.toString()) {
            holder.itemView.itemDescriptionInput.tag = editable.toString()
            adapter.choices = adapter.choices.toMutableList()
                .apply {
                    set(
                        holder.adapterPosition,
                        (adapter.choices[holder.adapterPosition] as FreeTextChoice).copy(editable.toString())
                    )
                }
        }
    }

    // Only afterTextChanged acts; this callback and onTextChanged are left empty.
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }
}
