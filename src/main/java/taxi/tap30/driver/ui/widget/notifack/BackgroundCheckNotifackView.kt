/*
 * A translucent rounded card shows a background-check status, its cost and a payment action.
 * Construction inflates the layout into the card, binds the annotated views and sets the group
 * members, elevation and background. applyValues then fills the texts and fonts from the view
 * model and sends payment and more-details clicks back to it. updateLoading and
 * updatePaymentViewState can be called later to switch the payment label for a spinner or to hide
 * the payment block.
 */
package taxi.tap30.driver.ui.widget.notifack

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils

import app.util.FontWeight
import app.util.NumberFormatter
import app.util.applyFont
import app.util.getDpToPixel

import butterknife.BindView
import butterknife.ButterKnife

import app.driver.view.resources.R

import taxi.tap30.driver.core.entity.BackgroundPaymentStatus
import taxi.tap30.driver.viewmodel.NotifackViewModel

class BackgroundCheckNotifackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * These lateinit fields are filled by ButterKnife.bind in init. Reading them before init
     * finishes throws.
     */
    @BindView(R.id.textview_advancednotifack_description)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.textview_advancednotifack_moreDetails)
    lateinit var moreDetailsTextView: TextView

    @BindView(R.id.progressbar_advancednotifack_loading)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.linearlayout_advancednotifack_payment)
    lateinit var paymentButton: FrameLayout

    @BindView(R.id.group_advancednotifack_payment)
    lateinit var paymentGroup: Group

    @BindView(R.id.textview_advancednotifack_payment)
    lateinit var paymentTextView: TextView

    @BindView(R.id.textview_advancednotifack_status)
    lateinit var statusTextView: TextView

    @BindView(R.id.textview_advancednotifack_cost)
    lateinit var costTextView: TextView

    @BindView(R.id.textview_advancednotifack_title)
    lateinit var titleTextView: TextView

    /**
     * Property initializers and init blocks run in declaration order, so this inflation has to
     * come before init for the views to exist when they are bound. Inflating with this as the root
     * attaches the layout and returns this card.
     */
    private val insideView = View.inflate(context, R.layout.layout_background_check_notifack, this)

    init {
        ButterKnife.bind(insideView)

        // Payment Views Group
        paymentGroup.referencedIds = intArrayOf(
            // SEPARATORS
            R.id.view_advancednotifack_divider,

            R.id.textview_advancednotifack_cost,
            R.id.linearlayout_advancednotifack_payment,
            R.id.textview_advancednotifack_description,
            R.id.textview_advancednotifack_moreDetails
        )

        // elevation
        cardElevation = getDpToPixel(4).toFloat()

        // isClickable
        isClickable = true

        // background color
        val backgroundColor = ColorUtils.setAlphaComponent(Color.WHITE, (CARD_ALPHA * 255).toInt())
        // Replacing the background with a GradientDrawable gives the card a translucent white fill
        // with 5dp rounded corners.
        background = GradientDrawable().also {
            it.setColor(backgroundColor)
            it.cornerRadius = getDpToPixel(5).toFloat()
        }

        // Fonts
        titleTextView.applyFont(FontWeight.REGULAR)
        descriptionTextView.applyFont(FontWeight.REGULAR)
    }

    // apply notifack values to view
    fun applyValues(viewModel: NotifackViewModel.BackgroundCheckNotifackViewModel) {

        // Payment Group visibility
        paymentGroup.visibility = when (viewModel.driverBackgroundCheck.paymentStatus) {
            BackgroundPaymentStatus.PAID -> View.GONE
            BackgroundPaymentStatus.NOT_PAID -> View.VISIBLE
        }

        // notifack status
        statusTextView.run {
            // Font
            applyFont(FontWeight.MEDIUM)
            // Value
            text = viewModel.driverBackgroundCheck.status.description
        }

        // cost
        costTextView.run {
            // Font
            applyFont(FontWeight.REGULAR)
            // Value
            val cost = context.getString(taxi.tap30.api.R.string.toman).format(
                NumberFormatter.toPersianDigits(
                    viewModel.driverBackgroundCheck.price,
                    true
                )
            )
            text = cost
        }

        // payment
        paymentTextView.run {
            // Font
            applyFont(FontWeight.MEDIUM)
        }
        // Each call to applyValues sets a new click listener, replacing the previous one. The
        // click goes to the view model passed most recently.
        paymentButton.run {
            // Click
            setOnClickListener { viewModel.onPaymentClick() }
        }

        // More Info
        moreDetailsTextView.run {
            // Font
            applyFont(FontWeight.MEDIUM)
            // Click
            setOnClickListener { viewModel.onMoreDetailsClick() }
        }
    }

    /**
     * Only the label inside the payment button is swapped for the spinner, so the button keeps its
     * place.
     */
    fun updateLoading(isShownLoadingState: Boolean) {
        progressBar.visibility = if (isShownLoadingState) View.VISIBLE else View.GONE
        paymentTextView.visibility = if (isShownLoadingState) View.GONE else View.VISIBLE
    }

    /**
     * This overrides the visibility that applyValues chose from the payment status; whichever of
     * the two runs last decides.
     */
    fun updatePaymentViewState(shouldBeHidden: Boolean) {
        paymentGroup.visibility = if (shouldBeHidden) View.GONE else View.VISIBLE
    }

    companion object {
        const val CARD_ALPHA = 0.85f
    }
}
