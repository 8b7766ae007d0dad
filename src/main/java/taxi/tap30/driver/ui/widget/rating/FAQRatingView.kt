/*
 * Shows a positive/negative rating widget with a skeleton placeholder, built on RatePassengerView.
 * The constructor chain always ends in the three-argument form, which inflates the layout into
 * this view and then calls init() to look up the child views and wire their clicks. Taps are
 * passed to onPositiveClicked or onNegativeClicked. Each show method sets both images' states
 * together, so the tapped side goes to LOADING or SELECTED while the other goes to NOT_SELECTED.
 */
package taxi.tap30.driver.ui.widget.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.ui.resources.R
import app.util.gone
import app.util.visible
import taxi.tap30.driver.core.ui.widget.RateImageView
import taxi.tap30.driver.core.ui.widget.RatePassengerView

class FAQRatingView : RatePassengerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // init() finds its children by id, so the layout has to be inflated into this view first.
        FrameLayout.inflate(context, R.layout.view_faq_rating, this)
        init()
    }

    /**
     * These hold the real content and the placeholder; each skeleton method shows one of them and
     * hides the other.
     */
    lateinit var container: ConstraintLayout
    lateinit var skeletonLoading: ConstraintLayout


    /**
     * hide skeleton loading
     */
    fun hideSkeletonLoading() {
        skeletonLoading.gone()
        container.visible()
    }

    override fun init() {
        skeletonLoading = findViewById(R.id.constraintlayout_faqrating_skeletonloading)
        container = findViewById(R.id.constraintlayout_faqrating_container)
        positiveRateImageView = findViewById(R.id.rateimageview_faqrating_positive)
        negativeRateImageView = findViewById(R.id.rateimageview_faqrating_negative)
        // Only the click is forwarded here; the inherited handlers decide what happens next, such
        // as moving to a loading state.
        positiveRateImageView.setOnClickListener { onPositiveClicked() }
        negativeRateImageView.setOnClickListener { onNegativeClicked() }
    }

    override fun showNegativeLoading() {
        positiveRateImageView.state = RateImageView.RateState.NOT_SELECTED
        negativeRateImageView.state = RateImageView.RateState.LOADING
    }

    override fun showNegativeSelected() {
        positiveRateImageView.state = RateImageView.RateState.NOT_SELECTED
        negativeRateImageView.state = RateImageView.RateState.SELECTED
    }

    /**
     * Both images go back to NORMAL, so neither side is marked as chosen or dimmed.
     */
    override fun showNormal() {
        positiveRateImageView.state = RateImageView.RateState.NORMAL
        negativeRateImageView.state = RateImageView.RateState.NORMAL
    }

    override fun showPositiveLoading() {
        positiveRateImageView.state = RateImageView.RateState.LOADING
        negativeRateImageView.state = RateImageView.RateState.NOT_SELECTED
    }

    override fun showPositiveSelected() {
        positiveRateImageView.state = RateImageView.RateState.SELECTED
        negativeRateImageView.state = RateImageView.RateState.NOT_SELECTED
    }

    /**
     * show skeleton loading
     */
    fun showSkeletonLoading() {
        // Until hideSkeletonLoading is called, the rating images inside the container stay hidden.
        skeletonLoading.visible()
        container.gone()
    }
}
