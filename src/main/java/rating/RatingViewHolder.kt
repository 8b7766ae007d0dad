/*
 * Base for rating rows: subclasses render RateViewData and report clicks as rating state, adapter
 * position and ride id, in that order.
 */
package rating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.navigation.RateViewData

abstract class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindView(rateViewData: RateViewData, onRateClicked: (ratingState: Int, pos: Int, rideId: Int) -> Unit)

    companion object {
        const val NEGATIVE_RATE = 0
        const val POSITIVE_RATE = 10
    }
}
