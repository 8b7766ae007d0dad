/*
 * Builds each row as a plain centred TextView created in code, not inflated from a layout. Every
 * bind sets the row's text, typeface and colour again, so a recycled row never keeps stale
 * styling.
 */
package taxi.tap30.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.ui.dp

/** The rows of DialogItem's list: each text in the dialog's font and theme colour; a tap hands its position to [onItemClicked]. */
class DialogItemAdapter(
    private val items: List<String>,
    private val onItemClicked: (Int) -> Unit,
    private val typeface: Typeface,
    private val colorCode: String
) : RecyclerView.Adapter<DialogItemAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        /**
         * 12 dp is converted to pixels and truncated to an int, then used on all four sides.
         */
        val padding = 12.dp.toInt()
        setPadding(padding, padding, padding, padding)
    })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position]
        holder.textView.typeface = typeface
        // The colour string is parsed on every bind. Color.parseColor throws
        // IllegalArgumentException for a code it cannot read.
        holder.textView.setTextColor(Color.parseColor(colorCode))
        // The position is read when the tap happens, not when the row was bound, so a row that has
        // moved reports where it is now.
        holder.textView.setOnClickListener { onItemClicked(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
