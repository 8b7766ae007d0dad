/*
 * Holds the shared behaviour of a passenger rating card with a positive and a negative
 * RateImageView on a ConstraintLayout. A subclass supplies the layout and must call init, which
 * finds the three views by id and wires their clicks to onPositiveClicked and onNegativeClicked.
 * The show methods then move both buttons through RateImageView states together, with the chosen
 * side loading or selected and the other side not selected. They also tint the layout with that
 * side's color.
 */
package taxi.tap30.driver.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import taxi.tap30.driver.core.R

abstract class RatePassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    lateinit var positiveRateImageView: RateImageView
    lateinit var negativeRateImageView: RateImageView
    lateinit var constraintLayout: ConstraintLayout

    /**
     * Both callbacks are lateinit and invoked without a check, so they must be assigned before the
     * user can tap a button.
     */
    lateinit var onPositiveClicked: () -> Unit
    lateinit var onNegativeClicked: () -> Unit


    companion object {
        const val POSITIVE_RATE_BACKGROUND_COLOR = "#3baf76"
        const val NEGATIVE_RATE_BACKGROUND_COLOR = "#fe4e4e"
    }

    //region Private Methods
    private fun animateColor(startColor: Int, endColor: Int) {
        // TransitionDrawable cross-fades from its first layer to its second, here from startColor
        // to endColor.
        val drawableArray = arrayOf(
            ColorDrawable(startColor),
            ColorDrawable(endColor)
        )

        val transitionDrawable = TransitionDrawable(drawableArray)

        constraintLayout.background = transitionDrawable

        // The fade lasts 250 ms, and the drawable stays on the layout until a later
        // setBackgroundColor call replaces it.
        transitionDrawable.startTransition(250)
    }

    //endregion

    //region Life Cycle Methods
    open fun init() {
        // Must run once the layout holding these ids is in place and before any show method, since
        // those methods read the lateinit views.
        positiveRateImageView = findViewById(R.id.rateimageview_ratingpassengerview_positive)
        negativeRateImageView = findViewById(R.id.rateimageview_ratingpassengerview_negative)
        constraintLayout = findViewById(R.id.constraintlayout_ratingpassengerview)


        negativeRateImageView.setOnClickListener {
            // runCatching keeps a failure in haptic feedback from stopping the callback that
            // follows.
            runCatching { performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
            onNegativeClicked.invoke()
        }

        positiveRateImageView.setOnClickListener {
            runCatching { performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
            onPositiveClicked.invoke()
        }

    }
    //endregion

    open fun showNegativeLoading() {
        // The fade always starts from white, whatever the layout showed before.
        animateColor(
            ContextCompat.getColor(context, R.color.white),
            Color.parseColor(NEGATIVE_RATE_BACKGROUND_COLOR)
        )
        negativeRateImageView.state = RateImageView.RateState.LOADING
        positiveRateImageView.state = RateImageView.RateState.NOT_SELECTED
    }

    open fun showNegativeSelected() {
        negativeRateImageView.state = RateImageView.RateState.SELECTED
        positiveRateImageView.state = RateImageView.RateState.NOT_SELECTED
        // The selected step sets the final color at once without animating, replacing any
        // transition drawable left by the loading step.
        constraintLayout.setBackgroundColor(Color.parseColor(NEGATIVE_RATE_BACKGROUND_COLOR))
    }

    open fun showNormal() {
        negativeRateImageView.state = RateImageView.RateState.NORMAL
        positiveRateImageView.state = RateImageView.RateState.NORMAL
        // NORMAL makes both buttons clickable again, so the card can be rated anew.
        constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    open fun showPositiveLoading() {
        animateColor(
            ContextCompat.getColor(context, R.color.white),
            Color.parseColor(POSITIVE_RATE_BACKGROUND_COLOR)
        )
        negativeRateImageView.state = RateImageView.RateState.NOT_SELECTED
        positiveRateImageView.state = RateImageView.RateState.LOADING
    }

    open fun showPositiveSelected() {
        negativeRateImageView.state = RateImageView.RateState.NOT_SELECTED
        positiveRateImageView.state = RateImageView.RateState.SELECTED
        constraintLayout.setBackgroundColor(Color.parseColor(POSITIVE_RATE_BACKGROUND_COLOR))
    }

}
