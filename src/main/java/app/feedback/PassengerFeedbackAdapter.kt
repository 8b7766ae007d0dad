/*
 * Shows passenger feedback rows in a RecyclerView, each with a tinted icon, a title, a status text
 * and a divided progress bar. setItemsAndNotify swaps in the whole list and redraws every row.
 * When binding, each holder is told whether it is the last row, so it can widen the progress bar's
 * bottom margin and hide the divider. Holders record the layout's original margin when created, so
 * recycled rows can restore it.
 */
package app.feedback

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver2.DriverNps.PassengerFeedback
import app.util.DimenUtils
import taxi.tap30.driver.feature.justicecode.ui.home.DividedProgressView
import taxi.tap30.driver.justicecode.R

class PassengerFeedbackAdapter : RecyclerView.Adapter<PassengerFeedbackAdapter.PassengerFeedbackViewHolder>() {

    private var items: List<PassengerFeedback> = listOf()

    override fun getItemCount() = items.size

    /**
     * Keeps the given list as it is and refreshes every row, so the list should not be changed
     * afterwards.
     */
    fun setItemsAndNotify(list: List<PassengerFeedback>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PassengerFeedbackViewHolder, position: Int) {
        val item = this.items[position]
        val isLast = position == this.items.lastIndex
        holder.bind(item, isLast)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerFeedbackViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_passenger_feedback, null)
        return PassengerFeedbackViewHolder(itemView)
    }

    class PassengerFeedbackViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Captured once from the freshly inflated layout, before bind changes it. This lets a
         * holder that was last, and is then reused for another row, return to this margin. Falls
         * back to 0 when the params carry no margins.
         */
        private val defaultBottomMargin =
            (itemView.findViewById<View>(R.id.improvementSuggestionProgress).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        fun bind(passengerFeedback: PassengerFeedback, isLast: Boolean) {
            // parseColor throws IllegalArgumentException for a string it cannot parse, so the
            // color field must hold a valid color such as #RRGGBB.
            val color = Color.parseColor(passengerFeedback.color)
            itemView.findViewById<ImageView>(R.id.improvementSuggestionImage).setColorFilter(color)
            itemView.findViewById<TextView>(R.id.improvementSuggestionTitle).text =
                passengerFeedback.title
            itemView.findViewById<TextView>(R.id.improvementSuggestionStatusText).text =
                passengerFeedback.statusText
            itemView.findViewById<DividedProgressView>(R.id.improvementSuggestionProgress).setProgress(color, passengerFeedback.scorePercentage)

            // The last row gets a 16 dp bottom margin, and this cast expects the progress view's
            // params to be RelativeLayout params.
            if (isLast) {
                itemView.findViewById<DividedProgressView>(R.id.improvementSuggestionProgress)
                    .apply {
                        layoutParams = layoutParams.apply {
                            this as RelativeLayout.LayoutParams
                            bottomMargin = DimenUtils.getDp(16)
                        }
                    }
            } else {
                itemView.findViewById<DividedProgressView>(R.id.improvementSuggestionProgress)
                    .apply {
                        layoutParams = layoutParams.apply {
                            (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = defaultBottomMargin
                        }
                    }
            }

            itemView.findViewById<View>(R.id.improvementSuggestionDivider).apply {
                visibility = if (isLast) View.GONE else View.VISIBLE
            }
        }
    }

}
