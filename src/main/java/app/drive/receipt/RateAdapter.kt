/*
 * Feeds a RecyclerView with one rating row per ride, held in rates, and tracks each row's loading
 * and rated flags. updateAdapterData replaces the whole list. A rating round then runs
 * showLoading, then showSelected on success or showFailed on failure, each naming a row by its
 * index in rates and redrawing only that row. Taps leave through onRateClicked, and allRidesRated
 * fires once no unrated row is left.
 */
package app.drive.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rating.LineRatingViewHolder
import rating.NormalRatingViewHolder
import rating.RatingViewHolder
import taxi.tap30.driver.drive.rating.R
import taxi.tap30.driver.navigation.Rate
import taxi.tap30.driver.navigation.RateViewData

class RateAdapter constructor(
    val onRateClicked: (
        selectedRating: Int, drive: Int, itemIndex: Int
    ) -> Unit
    , val allRidesRated: () -> Unit
) : RecyclerView.Adapter<RatingViewHolder>() {

    companion object {
        private const val NORMAL_RATING_VIEW = 1
        private const val NORMAL_LINE_VIEW = 2
    }

    /**
     * Public and mutable; the index-based methods below throw if an index is out of range for this
     * list.
     */
    val rates = mutableListOf<RateViewData>()

    override fun getItemCount() = rates.size

    /**
     * Depends only on list size: a single rate gets NORMAL_LINE_VIEW, two or more give
     * NORMAL_RATING_VIEW to every row.
     */
    override fun getItemViewType(position: Int): Int {
        if (rates.size == 1) {
            return NORMAL_LINE_VIEW
        }
        return NORMAL_RATING_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {

        val viewHolder: RatingViewHolder
        // Any type other than NORMAL_RATING_VIEW, which is the single-row case, inflates
        // item_rate_normal; multi-row lists use item_rate_line.
        if (viewType != NORMAL_RATING_VIEW) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rate_normal, parent, false)
            viewHolder = NormalRatingViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rate_line, parent, false)
            viewHolder = LineRatingViewHolder(view)
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.bindView(rates[position], onRateClicked)
    }


    fun updateAdapterData(items: List<RateViewData>) {
        this.rates.clear()
        this.rates.addAll(items)
        notifyDataSetChanged()
    }

    fun showLoading(itemIndex: Int, rate: Int) {
        rates[itemIndex].isLoading = true
        // Only exactly 10 maps to GOOD; 9 or 1 both become BAD.
        if (rate == 10) {
            rates[itemIndex].rate = Rate.GOOD
        } else {
            rates[itemIndex].rate = Rate.BAD
        }
        notifyItemChanged(itemIndex)
    }

    fun showSelected(itemIndex: Int) {
        rates[itemIndex].isLoading = false
        rates[itemIndex].isRated = true
        notifyItemChanged(itemIndex)

        // Returns at the first unrated row, so the callback runs only when every row is rated, and
        // again on any later call while that holds.
        for (item in rates) {
            if (!item.isRated)
                return
        }
        allRidesRated.invoke()
    }

    fun showFailed(itemIndex: Int) {
        // The rate set in showLoading stays, and isRated is unchanged.
        rates[itemIndex].isLoading = false
        notifyItemChanged(itemIndex)
    }


}
