/*
 * Shows the cancellation reasons for a drive in a bottom sheet, lets the driver pick one and sends
 * it to the view model, then reflects the request's progress on the buttons. onViewCreated wires
 * the listeners and subscribes to view model state. Loaded reasons go through updateReasons, which
 * maps each one with toItem and may start a coroutine that resubmits the list so countdown labels
 * tick down. Picking a row stores selectedReason and enables the cancel button, and clicking it
 * calls cancelDrive. The resulting cancelState then drives the loading, enabled and error views.
 */
package taxi.tap30.driver.drive.features.cancellation

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.inner.BaseFragment
import app.drive.cancel.CancelDriveBottomSheetArgs
import app.drive.cancel.CancelDriveViewModel
import app.drive.cancel.ReasonAdapter
import app.datetime.remainingMilliSeconds
import app.util.getDrawableCompat
import app.util.gone
import app.util.setUpAsLinear
import app.util.toPersianDigits
import app.util.visible
import app.util.visibleBy
import com.orhanobut.logger.Logger
import app.cancellation.CancellationReasonItem
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.drive.R

class CancelDriveBottomSheetDialogFragment : BaseFragment(R.layout.fragment_canceldrive_reasons) {

    val args: CancelDriveBottomSheetArgs by navArgs()
    /**
     * The view model is built with args.drive, so the navigation arguments must be present before
     * its first access.
     */
    internal val viewModel: CancelDriveViewModel by viewModel { parametersOf(args.drive) }
    private var selectedReason: CancellationReason? = null
    private val reasonsAdapter =
        ReasonAdapter(object : ReasonAdapter.ReasonSelectListener {

            override fun onReasonSelect(index: Int) {
                // index refers to cancellationReasons, the same list last passed through
                // updateReasons to the adapter, so rows and entries line up.
                selectedReason = cancellationReasons?.get(index)
                selectedReason?.let { reason ->
                    val viewById = view?.findViewById<TextView>(R.id.cancelDriveNoticeTextView)
                    viewById?.let {
                        // A reason without a notice hides the label and sets its text to null.
                        it.visibleBy(reason.notice != null)
                        it.text = reason.notice
                    }
                }
                // The cancel button is enabled here, or again after a failed cancel request.
                setCancelButtonEnabled(true)
            }
        })

    private fun setUpListeners() {
        // Forces the sheet fully open each time the dialog is shown.
        dialog?.setOnShowListener(CancelDriveBottomSheetShowListener)

        requireView().findViewById<TextView>(R.id.cancelDriveCancelTextView).setOnClickListener {
            // Clears any earlier error before a new attempt.
            showError(null)
            if (selectedReason != null) {
                viewModel.cancelDrive(selectedReason!!)
            } else {
                Logger.w("This shouldn't happen, because in this case cancel button shouldn't be clickable")
            }
        }

        requireView().findViewById<TextView>(R.id.cancelDriveReturnTextView).setOnClickListener {
            onReturnClick()
        }

        requireView().findViewById<RecyclerView>(R.id.cancelDriveReasonsRecyclerView).apply {
            setUpAsLinear(true, reasonsAdapter)
        }
    }

    private var cancellationReasons: List<CancellationReason>? = null
    private var countdownJob: Job? = null
    private fun updateReasons(list: List<CancellationReason>) {
        // Equal lists are skipped, so repeated state emissions with the same reasons do not
        // restart the countdown.
        if (cancellationReasons == list) return
        // Only one refresh job runs at a time, because any earlier job is cancelled first.
        countdownJob?.cancel()
        cancellationReasons = list
        // This is the remaining time of the reason with the latest inactiveUntil timestamp.
        // Reasons without a timestamp rank as -1, and the result is -1 when no reason has one.
        val latestCountdown =
            list.maxByOrNull {
                it.inactiveUntilTimeStamp?.value ?: -1L
            }?.inactiveUntilTimeStamp?.remainingMilliSeconds() ?: -1L
        // This counts 100 ms ticks. For example, 2,350 ms gives 23 ticks. Anything under 100 ms,
        // or no countdown, gives 0 ticks and starts no job.
        val times = ((if (latestCountdown > 0) latestCountdown else -1L) / 100).toInt()
        if (times > 0) {
            // Refresh the remaining-time labels every 100 ms until the longest inactivity is over
            countdownJob = viewScope.launch {
                // One tick beyond times lets the last submission land after the countdown is over,
                // so toItem returns a null label for that reason.
                repeat(times + 1) {
                    delay(100)
                    // The list is remapped on each tick so that toItem recomputes every
                    // remaining-time label.
                    reasonsAdapter.submitList(list.map(::toItem))
                }
            }
        }

        // The list is submitted at once so rows appear without waiting for the first tick. The
        // list then replaces the loading spinner.
        reasonsAdapter.submitList(list.map(::toItem))
        requireView().findViewById<ProgressBar>(R.id.cancelDriveLoadingProgressbar).gone()
        requireView().findViewById<RecyclerView>(R.id.cancelDriveReasonsRecyclerView).visible()
    }

    private var isDismissing = false
    private fun onReturnClick() {
        // Return does nothing while the cancel request is loading or after it has succeeded, since
        // setReturnEnabled turns it off then. isDismissing keeps repeated taps from calling
        // dismiss twice.
        if (requireView().findViewById<TextView>(R.id.cancelDriveReturnTextView).isEnabled && !isDismissing) {
            isDismissing = true
            dismiss()
        }
    }

    private val countDownTimers = mutableListOf<CountDownTimer>()
    override fun onDestroyView() {
        countDownTimers.forEach(CountDownTimer::cancel)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        viewModel.subscribe { newState ->
            if (newState.isDriveCompleted) {
                // A completed drive closes the sheet, but the rest of this state is still applied.
                dismissDialog()
            }
            // Loading is not matched here. The progress bar below handles it.
            when (val reasonsResult = newState.cancellationReasons) {
                is Failed -> showError(reasonsResult.title)
                is Loaded -> updateReasons(reasonsResult.data.orEmpty())
            }
            requireView().findViewById<ProgressBar>(R.id.cancelDriveLoadingProgressbar)
                .visibleBy(newState.cancellationReasons == Loading)

            // Loading and Loaded both lock return and cancel, so no second request can start.
            // Failed unlocks them and shows the error title.
            when (val cancelRideResult = newState.cancelState) {
                Loading -> {
                    setCancelLoading(true)
                    setReturnEnabled(false)
                    setCancelButtonEnabled(false)
                }
                is Failed -> {
                    setCancelLoading(false)
                    setReturnEnabled(true)
                    setCancelButtonEnabled(true)
                    showError(cancelRideResult.title)
                }
                is Loaded -> {
                    setCancelLoading(false)
                    setReturnEnabled(false)
                    setCancelButtonEnabled(false)
                }
            }
        }
    }

    private fun setReturnEnabled(enabled: Boolean) {
        val cancelDriveReturnTextView =
            requireView().findViewById<TextView>(R.id.cancelDriveReturnTextView)
        cancelDriveReturnTextView.isEnabled = enabled
        // Enabled shows black text. Disabled shows the very light gray color.
        cancelDriveReturnTextView.setTextColor(
            if (enabled) Color.BLACK
            else ContextCompat.getColor(cancelDriveReturnTextView.context,
                R.color.very_light_gray)
        )
    }

    private fun setCancelLoading(enabled: Boolean) {
        val cancelDriveCancelProgressbar =
            requireView().findViewById<ProgressBar>(R.id.cancelDriveCancelLoadingProgressbar)
        cancelDriveCancelProgressbar.visibleBy(enabled)
        val cancelDriveCancelTextView =
            requireView().findViewById<TextView>(R.id.cancelDriveCancelTextView)
        // While loading, the label is emptied so only the spinner shows in the button.
        cancelDriveCancelTextView.text =
            if (enabled) ""
            else getString(R.string.cancelride_cancel_button)
    }

    private fun toItem(reason: CancellationReason): CancellationReasonItem {
        // For example, 125,400 ms gives 125 s, which is 2 min 5 s and becomes "02:05" in Persian
        // digits. Zero or negative remaining time yields a null label.
        val inactiveSeconds = (reason.inactiveUntilTimeStamp?.remainingMilliSeconds() ?: 0L) / 1000
        val inactiveMinutes = inactiveSeconds / 60
        val inactiveRemainingSeconds = inactiveSeconds % 60
        val remainingSeconds =
            if (inactiveMinutes > 0 || inactiveRemainingSeconds > 0) {
                "%02d:%02d".format(inactiveMinutes, inactiveRemainingSeconds)
                    .toPersianDigits()
            } else {
                null
            }
        return CancellationReasonItem(
            reason.text,
            reason.code,
            remainingSeconds,
            remainingSeconds != null
        )
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun setCancelButtonEnabled(enabled: Boolean) {
        // This uses view? rather than requireView, so a call with no view is a no-op. The adapter
        // callback can reach it that way.
        val cancelDriveCancelTextView = view?.findViewById<TextView>(R.id.cancelDriveCancelTextView)
        cancelDriveCancelTextView?.let {
            it.isEnabled = enabled
            it.background = it.context.getDrawableCompat(
                if (enabled) R.drawable.cancel_drive_cancel_button_background
                else R.drawable.cancel_drive_return_button_background)
            it.setTextColor(
                if (enabled) Color.WHITE
                else ContextCompat.getColor(it.context,
                    R.color.very_light_gray)
            )
        }
    }

    private fun showError(message: String?) {
        // A null message clears the text and hides both the error and the divider.
        requireView().findViewById<TextView>(R.id.cancelDriveErrorTextView).text = message
        requireView().findViewById<TextView>(R.id.cancelDriveErrorTextView)
            .visibleBy(message != null)
        requireView().findViewById<View>(R.id.cancelDriveDividerView).visibleBy(message != null)
    }

    private object CancelDriveBottomSheetShowListener :
        DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            // The safe casts mean nothing happens unless the dialog is a BottomSheetDialog with
            // the material design_bottom_sheet container.
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
