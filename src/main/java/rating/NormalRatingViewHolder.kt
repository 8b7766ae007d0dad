/*
 * Binds a rating row with a positive and a negative button, like the line variant but without the
 * passenger sequence text.
 */
package rating

import android.view.View
import taxi.tap30.driver.drive.rating.R
import taxi.tap30.driver.feature.drive.rating.ui.NormalRatingView
import taxi.tap30.driver.navigation.Rate
import taxi.tap30.driver.navigation.RateViewData

data class NormalRatingViewHolder(val view: View) : RatingViewHolder(view) {

    var ratingView: NormalRatingView = view.findViewById(R.id.normalratingview_itemratenormal)

    override fun toString(): String {
        return "NormalItemViewHolder(view=$view)"
    }

    override fun bindView(rateViewData: RateViewData, onRateClicked: (Int, Int, Int) -> Unit) {
        // Loading wins over rated. A GOOD rate shows the positive state and any other non-null
        // rate the negative one. A null rate changes nothing on the view.
        if (rateViewData.isLoading)
            when (rateViewData.rate) {
                Rate.GOOD -> ratingView.showPositiveLoading()
                null -> Unit
                else -> ratingView.showNegativeLoading()
            }
        else if (rateViewData.isRated)
            when (rateViewData.rate) {
                Rate.GOOD -> ratingView.showPositiveSelected()
                null -> Unit
                else -> ratingView.showNegativeSelected()
            }
        else
            ratingView.showNormal()

        // Rebinding replaces both listeners, so a recycled holder reports the current row's
        // rideId, with POSITIVE_RATE (10) or NEGATIVE_RATE (0) as the rating state.
        ratingView.setOnPositiveClicked {
            onRateClicked(POSITIVE_RATE, adapterPosition, rateViewData.rideId)
        }
        ratingView.setOnNegativeClicked {
            onRateClicked(NEGATIVE_RATE, adapterPosition, rateViewData.rideId)
        }
    }
}
