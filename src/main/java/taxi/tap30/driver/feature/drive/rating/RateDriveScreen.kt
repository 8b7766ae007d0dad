/*
 * Shows the end-of-trip screen for a finished drive: income, receipts, payment method and a rating
 * row per ride, then routes onward. onViewCreated sets up the adapter before it fills the receipt
 * and payment views and the optional tooltip from the view model's current drive. It then observes
 * view model state. Each emission updates the status bar and upcoming-drive banner, asks the view
 * model for a navigation direction, and maps each ride's rating status onto its row by ride id.
 * Rating taps go from the adapter callback to viewModel.sendRate, and errors come on a separate
 * stream and appear as a top snackbar.
 */
package taxi.tap30.driver.feature.drive.rating

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.drive.receipt.RateAdapter
import app.inner.InnerFragment
import kotlinx.android.synthetic.main.screen_rate_drive.*
import app.ride.navactions.NavigationDirections
import navigation.NavigationDirectionProvider.NavigationDirection
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import drive.rating.DriveNavActions
import drive.rating.RateDriveScreenArgs
import drive.rating.RateDriveViewModel
import drive.rating.RateFailed
import drive.rating.NotRated as RateIdle
import drive.rating.InProgress as RateLoading
import drive.rating.Rated as RateSelected
import drive.rating.RideRate
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.drive.rating.R
import taxi.tap30.driver.navigation.ChoiceNav
import taxi.tap30.driver.navigation.EndOfTripData
import taxi.tap30.driver.navigation.QuestionsNav
import taxi.tap30.driver.navigation.SurveyData
import app.util.getDp
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey
import app.util.getColorCompat
import app.util.getColorFromTheme
import app.util.setImageResourceCompat
import app.util.setStatusBarColor
import app.util.setUpAsLinear
import app.util.setUpErrorModeNoHeight
import app.util.toPersianDigits
import app.util.toPersianOrdinal

class RateDriveScreen : InnerFragment(R.layout.screen_rate_drive) {

    /**
     * Resets the status bar to the theme's colorPrimaryDark, undoing the green that the state
     * observer sets when an upcoming drive exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.setStatusBarColor(getColorFromTheme(context!!, R.attr.colorPrimaryDark))
    }

    override fun onStop() {
        super.onStop()
        // snackBar is null until the first error arrives, so the safe call covers a screen that
        // never showed one.
        snackBar?.dismiss()
    }

    companion object {
        /**
         * Puts the drive under the "EndOfTripData" extra; NEW_TASK together with CLEAR_TASK starts
         * the target in a fresh task and clears the existing one.
         */
        fun create(activity: Activity, drive: Drive): Intent {
            return Intent(activity, RateDriveScreen::class.java).apply {
                putExtra("EndOfTripData", drive)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Both delegates are lazy, so navArgs is resolved only on first access, in onViewCreated, even
     * though it is declared below.
     */
    private val viewModel: RateDriveViewModel by viewModel {
        parametersOf(navArgs.drive, navArgs.upcomingDrive)
    }
    private val navArgs: RateDriveScreenArgs by navArgs()
    /**
     * Null until setupRecyclerView runs; the show helpers use safe calls, so any row update made
     * before that is dropped.
     */
    private var adapter: RateAdapter? = null
    private var snackBar: TopSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showReceiptAndPayment, which pushes row data into the adapter through a
        // safe call.
        setupRecyclerView()
        setupHeaderBackground()
        showReceiptAndPayment()
        showTutorialTooltip()
        // Built once from the drive at view creation; the order of its rateViewData gives the row
        // positions used by the observer, and later states do not rebuild it.
        val endOfTripData = EndOfTripData(context!!, viewModel.currentState.drive)

        viewModel.observe(viewLifecycleOwner) { state ->

            val hasUpcomingTrip = state.upcomingDrive != null
            ratingUpcomingDriveLayout.visibility = if (hasUpcomingTrip) View.VISIBLE else View.GONE
            if (hasUpcomingTrip) {
                activity?.setStatusBarColor(context!!.getColorCompat(R.color.green))
            } else {
                activity?.setStatusBarColor(getColorFromTheme(context!!, R.attr.colorPrimaryDark))
            }

            // Checked on every emission before rows are updated. IdleDirection and
            // NewDriveDirection pop this screen, navigate away and return. SurveyDirection
            // navigates but falls through, and RatingDirection and null stay on this screen.
            when (val direction = viewModel.getNextTripNavigationDirection()) {
                NavigationDirection.IdleDirection -> {
                    findNavController().popBackStack()
                    findNavController().navigate(NavigationDirections.actionMainScreen())
                    return@observe
                }
                is NavigationDirection.SurveyDirection -> {
                    // Survey questions and their choices are copied field by field into
                    // QuestionsNav and ChoiceNav navigation types. popUpTo with inclusive true
                    // removes rateDriveFragment from the back stack.
                    findNavController().navigate(
                        DriveNavActions.actionRateDriveToSurvey(
                            SurveyData(
                                direction.questions.map {
                                    QuestionsNav(
                                        it.choices.map { choice ->
                                            ChoiceNav(
                                                choice.id,
                                                choice.text,
                                                choice.isSelected
                                            )
                                        },
                                        it.id,
                                        it.question
                                    )
                                },
                                direction.driveId
                            )
                        ), NavOptions.Builder()
                            .setPopUpTo(R.id.rateDriveFragment, true)
                            .build()
                    )
                }
                is NavigationDirection.RatingDirection -> Unit
                is NavigationDirection.NewDriveDirection -> {
                    findNavController().popBackStack()
                    findNavController().navigate(
                        NavigationDirections.actionOpenDrive(
                            direction.drive,
                            direction.upcomingDrive
                        )
                    )
                    return@observe
                }
                null -> Unit
            }

            // The flag is nullable, so only an explicit true stops row updates; null or false
            // continue.
            if (state.isRateCompleted == true) return@observe

            // Each status is matched to a row by ride id, and a missing id gives index -1, which
            // is skipped. Example: if the row ride ids are [7, 9] and ride 9 is in progress with
            // rate 4, showLoading(1, 4) runs. Rows with the idle status are left as they are.
            state.ratings.forEach { (rideId, status) ->
                endOfTripData.rateViewData.indexOfFirst {
                    it.rideId == rideId.id
                }.let {
                    if (it >= 0) when (status) {
                        is RateIdle -> return@forEach
                        is RateSelected -> showSelectedRating(it)
                        is RateLoading -> showRateLoading(it, status.rate.value)
                        is RateFailed -> showRateFailed(it)
                    }
                }

            }
        }
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            showErrorSnackBar(it)
        })
    }

    private fun showRateFailed(position: Int) {
        adapter?.showFailed(position)
    }

    private fun showSelectedRating(position: Int) {
        adapter?.showSelected(position)
    }

    private fun showRateLoading(position: Int, rate: Int) {
        adapter?.showLoading(position, rate)
    }

    /**
     * Dismisses any current snackbar before building the new one, so errors replace each other
     * instead of stacking.
     */
    private fun showErrorSnackBar(message: String) {
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(this, message)
            .setUpErrorModeNoHeight(context!!)
            .build()

        snackBar?.show()
    }

    private fun showTutorialTooltip() {
        // Shown only for a drive with exactly one ride in the LINE category. The tooltip is
        // reported as shown before it appears, is anchored to the receipt's details image and
        // hides on click.
        if (viewModel.currentState.drive.rides.count() == 1 &&
            viewModel.currentState.drive.serviceCategoryType == ServiceCategoryType.LINE
        ) {
            viewModel.shownTooltip(TutorialKey.LocalizedKey.LineRateIncome)
            tooltipview_endoftrip.show(
                receiptlistview_endoftrip.moreDetailsImageView,
                TutorialBuilder {
                    tutorial {
                        text = getString(TutorialKey.LocalizedKey.LineRateIncome.stringResourceId)
                        direction = HintDirection.BOTTOM
                    }
                    onClicked = {
                        tooltipview_endoftrip.hide()
                    }
                }
            )
        }
    }

    private fun setupHeaderBackground() {
        // The header gets a solid endoftrip_header color with 2dp rounded corners.
        val gradient = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context!!, R.color.endoftrip_header))
            cornerRadius = getDp(2).toFloat()
        }
        view_endoftrip.background = gradient
    }

    private fun setupRecyclerView() {
        // The first callback wraps the tapped rate and ride id as RideRate and RideId and sends
        // them with the row index and the current drive's id. The second callback does nothing.
        adapter = RateAdapter({ rate: Int, rideIndex: Int, rideId: Int ->
            viewModel.sendRate(
                RideRate(
                    rate
                ), rideIndex, RideId(rideId), (viewModel.currentState as RateDriveViewModel.State).drive.id
            )
        }, { })
        recyclerview_endoftrip_rating.setUpAsLinear(false, adapter!!)
        // Turns off nested scrolling on the rating list.
        recyclerview_endoftrip_rating.isNestedScrollingEnabled = false
    }

    private fun showReceiptAndPayment() {
        // Builds its own EndOfTripData from the current drive, separate from the one the observer
        // uses, and fills the adapter and the receipt list from it.
        val endoTripData = EndOfTripData(context!!, viewModel.currentState.drive)
        adapter?.updateAdapterData(endoTripData.rateViewData)
        receiptlistview_endoftrip.showIncome(viewModel.currentState.drive.driverIncome)
        receiptlistview_endoftrip.showReceipts(endoTripData.driveReceipts)

        // For cash, the text is set only when passengerShare is non-null. More than one row
        // selects the line string with the row count as an ordinal, so 3 rows format the ordinal
        // of 3 plus the share. The red icon and color are applied even without a share.
        if (endoTripData.paymentMethod == PaymentMethod.CASH) {
            endoTripData.passengerShare?.let {
                if (endoTripData.rateViewData.size > 1) {
                    textview_endoftrip_paymentmethod.text = context!!.getString(
                        R.string.cash_payment_method_line,
                        endoTripData.rateViewData.size.toPersianOrdinal(),
                        endoTripData.passengerShare?.toPersianDigits(true)
                    )
                } else {
                    textview_endoftrip_paymentmethod.text = context!!.getString(
                        R.string.cash_payment_method,
                        endoTripData.passengerShare?.toPersianDigits(true)
                    )
                }
            }

            imageview_endoftrip_paymentmethod.setImageResourceCompat(R.drawable.ic_ico_money_red)
            textview_endoftrip_paymentmethod.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.red_rate
                )
            )
        } else {
            // For other payment methods, 1 row picks the plain online text, 2 rows the second
            // variant, and any other count, including 0, the last variant.
            textview_endoftrip_paymentmethod.text = getString(
                when (endoTripData.rateViewData.size) {
                    1 -> R.string.online_payment_method
                    2 -> R.string.online_payment_method_second
                    else -> R.string.online_payment_method_last
                }
            )
            textview_endoftrip_paymentmethod.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.green_rate
                )
            )
            imageview_endoftrip_paymentmethod.setImageResourceCompat(R.drawable.ic_ico_creditcard_green)
        }
    }
}
