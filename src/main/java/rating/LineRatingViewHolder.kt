/*
 * Binds one rating row that shows the passenger's sequence number with a positive and a negative
 * button. The row's look follows the RateViewData flags, and each button reports back through the
 * adapter's callback.
 */
package rating

import android.view.View
import taxi.tap30.driver.drive.rating.R
import taxi.tap30.driver.feature.drive.rating.ui.LineRatingView
import taxi.tap30.driver.navigation.Rate
import taxi.tap30.driver.navigation.RateViewData

data class LineRatingViewHolder(val view: View) : RatingViewHolder(view) {

    var ratingView: LineRatingView = view.findViewById(R.id.lineratingview_rateitem)

    override fun toString(): String {
        return "LineItemViewHolder(view=$view)"
    }

    override fun bindView(rateViewData: RateViewData, onRateClicked: (Int, Int, Int) -> Unit) {
        ratingView.passengerSequenceTextView.text = view.context.getString(R.string.rate_to_passenger, rateViewData.passengerSequence)
        // Loading takes precedence over rated. Rate.GOOD picks the positive variant and any other
        // rate the negative one. A null rate leaves the view untouched, so a recycled row keeps
        // whatever state it had before.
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

        ratingView.setOnPositiveClicked {
            // Listeners are replaced on every bind. rideId is captured from this bind's data,
            // while adapterPosition is read only when the click happens.
            onRateClicked(POSITIVE_RATE, adapterPosition, rateViewData.rideId)
        }
        ratingView.setOnNegativeClicked {
            onRateClicked(NEGATIVE_RATE, adapterPosition, rateViewData.rideId)
        }
    }
}
