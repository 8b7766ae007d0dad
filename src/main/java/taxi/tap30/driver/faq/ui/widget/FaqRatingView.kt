/*
 * A rating widget with a good and a bad rate image that inflates its own layout and wires both
 * clicks to callbacks the caller supplies. Callers drive its look through the show methods, each
 * of which sets the states of both images together and leaves the rate group visible. setLoading
 * instead swaps the whole rate group for a progress bar. The callbacks are lateinit, so both must
 * be assigned before the user can click.
 */
package taxi.tap30.driver.faq.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import taxi.tap30.driver.core.ui.widget.RateImageView
import taxi.tap30.driver.core.ui.widget.RateImageView.RateState
import taxi.tap30.driver.faq.R

class FaqRatingView : FrameLayout {
    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and click wiring
     * run whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Inflation must come before init, since init looks up the rate images by id in the
        // inflated layout.
        inflate(context, R.layout.view_faq_rating_new, this)
        init()
    }

    lateinit var onPositiveClicked: () -> Unit
    lateinit var onNegativeClicked: () -> Unit

    /**
     * True shows only the progress bar and hides the rate group; false does the reverse.
     */
    fun setLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.faqRatingLoading).isVisible = loading
        findViewById<Group>(R.id.faqRatingItemsGroup).isVisible = !loading
    }

    fun init() {
        findViewById<RateImageView>(R.id.faqRatingGoodRate).setOnClickListener {
            // Any exception from haptic feedback is swallowed so the callback below still runs.
            runCatching {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            onPositiveClicked()
        }
        findViewById<RateImageView>(R.id.faqRatingBadRate).setOnClickListener {
            runCatching {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            onNegativeClicked()
        }
    }

    /**
     * Resets both images to NORMAL and makes the rate group visible again.
     */
    fun showNormal() {
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.NORMAL
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.NORMAL
        setLoading(false)
    }

    // Bad
    fun showBadRateSelected() {
        setLoading(false)
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.NOT_SELECTED
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.SELECTED
    }

    fun showBadRateLoading() {
        setLoading(false)
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.NOT_SELECTED
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.LOADING
    }

    // Good
    fun showGoodRateSelected() {
        setLoading(false)
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.SELECTED
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.NOT_SELECTED
    }

    fun showGoodRateLoading() {
        setLoading(false)
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.LOADING
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.NOT_SELECTED
    }

    /**
     * Marks both images LOADING while keeping the rate group shown, unlike setLoading(true), which
     * hides it.
     */
    fun showRatingLoading() {
        setLoading(false)
        findViewById<RateImageView>(R.id.faqRatingGoodRate).state = RateState.LOADING
        findViewById<RateImageView>(R.id.faqRatingBadRate).state = RateState.LOADING
    }
}
