/*
 * Shows a dialog where the driver picks a reason for opting out of a line and submits it. The
 * reasons come in through the bundle built by create and are shown as a list. Picking one enables
 * confirm, and picking the OTHER code also shows a free-text field. Confirm sends OptOutParams to
 * the view model, and the subscription in onViewCreated follows its optingOut state: Loading
 * disables the buttons, Failure shows a red top snackbar, and Success shows a message and pops the
 * controller. While the request is loading, back and the close buttons do nothing.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import EQS.RecyclerItem

import app.driver.diagnostics.AnalyticsAgent
import app.driver.ui.resources.R
import app.navigation3.LifecycleController
import app.paging.Failure
import app.paging.Async.Loading
import app.paging.Success
import app.setting.optout.LineOptOutReasonAdapter
import app.setting.optout.OptOutReasonsViewModel
import app.setting.optout.OptOutReasonsViewModel.OptOutParams
import app.setting.optout.OptOutReasonsViewModel.OptOutReasonViewState

import navigation.Navigator

import app.navigation5.getString

import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

import app.util.gone
import app.util.visibleBy

import taxi.tap30.api.R as ApiR
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

class LineOptOutDialogController(args: Bundle) : LifecycleController(args), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, from handleBack, a click or onViewCreated.
     */
    val viewModel: OptOutReasonsViewModel by lazy { getKoin().getViewModel(ViewModelParameters(OptOutReasonsViewModel::class, this, null, { this })) }
    val analyticsAgent: AnalyticsAgent by inject()
    val navigator: Navigator by inject()

    override fun getLayoutId(): Int = R.layout.controller_line_opt_out_dialog

    @BindView(R.id.recyclerview_optout_reasons)
    lateinit var reasonsRecyclerView: RecyclerView

    @BindView(R.id.btn_confirm)
    lateinit var confirmButton: Button

    @BindView(R.id.btn_cancel_opt_out)
    lateinit var optOutButton: Button

    @BindView(R.id.loading)
    lateinit var loading: ProgressBar

    @BindView(R.id.otherReasonInput)
    lateinit var otherReasonInput: TextInputLayout

    @BindView(R.id.otherReasonInputEditText)
    lateinit var otherReasonInputEditText: TextInputEditText

    @BindView(R.id.reason_note)
    lateinit var reasonNoteText: TextView

    private var reasonsAdapter: LineOptOutReasonAdapter? = null
    internal var errorSnackBar: TopSnackBar? = null

    private var selectedReason: LineOptOutReason? = null
    /**
     * The bundle must come from create: a missing array throws at the !!, and each element is cast
     * to LineOptOutReason.
     */
    val reasons: Array<LineOptOutReason> by lazy {
        args.getParcelableArray(REASONS)!!.map { it as LineOptOutReason }.toTypedArray()
    }

    /**
     * Confirm and cancel are enabled or disabled together, opposite to the progress bar's
     * visibility.
     */
    private fun setButtonsLoading(isLoading: Boolean) {
        confirmButton.isEnabled = !isLoading
        optOutButton.isEnabled = !isLoading
        loading.visibleBy(isLoading)
    }

    private fun onOptOutCompleted() {
        getString(ApiR.string.opt_out_line_completed)?.let {
            showSmallMessage(it)
        }

        router.popController(this)
    }

    /**
     * The selection is kept only in selectedReason, which onConfirmClicked reads later.
     */
    private fun onReasonSelected(reason: LineOptOutReason) {
        selectedReason = reason
        otherReasonInput.visibleBy(reason.code == OTHER)

        // The note is hidden first so the previous reason's note is not shown while the new HTML
        // is applied.
        reasonNoteText.gone()
        HtmlString(reason.note.orEmpty()).applyTo(reasonNoteText)
        // The note is shown only after a short delay, and only when it has text
        reasonNoteText.postDelayed({
            reasonNoteText.visibleBy(!reason.note.isNullOrBlank())
        }, 100)
        confirmButton.isEnabled = true
    }

    private fun setupReasonsList() {
        reasonsRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        reasonsAdapter = LineOptOutReasonAdapter {
            onReasonSelected(it)
        }

        reasonsRecyclerView.adapter = reasonsAdapter

        // Every reason becomes one item with the same item type, in the order received.
        val reasonsRecyclerItems = reasons.map {
            RecyclerItem(item = it, itemType = 1)
        }

        reasonsAdapter!!.update(reasonsRecyclerItems)
    }

    /**
     * Dismisses any error snackbar still showing, so it does not outlive the controller.
     */
    override fun dispose() {
        super.dispose()
        errorSnackBar?.dismiss()
    }

    // Back is blocked while the opt-out request is running
    override fun handleBack(): Boolean {
        val state = viewModel.currentState as OptOutReasonViewState
        if (state.optingOut is Loading)
            return true
        return super.handleBack()
    }

    @OnClick(R.id.imageView_close, R.id.txt_cancel)
    fun onBackBtnClicked() {
        val state = viewModel.currentState as OptOutReasonViewState

        if (state.optingOut is Loading)
            return

        analyticsAgent.reportLineOptOutFinalConfirmed(isConfirmed = false)
        router.popController(this)
    }

    @OnClick(R.id.btn_confirm)
    fun onConfirmClicked() {
        // otherReason stays null unless the selected code is OTHER.
        var otherReason: String? = null
        val currentSelectedReason = selectedReason

        if (currentSelectedReason == null)
            return

        // If the field has no text object, nothing is sent, even for a reason that is not OTHER.
        val text = otherReasonInputEditText.text ?: return

        if (currentSelectedReason.code == OTHER) {
            // Text is trimmed first, so an input of "  " becomes "" and sets the field error
            // instead of sending.
            otherReason = text.trim().toString()
            if (otherReason.isEmpty()) {
                otherReasonInput.error = getString(ApiR.string.hint_opt_out_other_reason)
                return
            }
        }

        // Clears any error from an earlier empty attempt before the request is sent.
        otherReasonInput.error = null

        viewModel.optOutOfLine(OptOutParams(
            reason = currentSelectedReason,
            otherReason = otherReason
        ))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        reasonNoteText.movementMethod = LinkMovementMethod.getInstance()
        confirmButton.isEnabled = false
        setupReasonsList()

        subscribe(viewModel) {
            val optingOutState = it.optingOut

            if (optingOutState != null) {
                // Each state with a request writes that request's otherReason back into the field;
                // for a reason that is not OTHER this is null.
                otherReasonInputEditText.setText((optingOutState.request as OptOutParams).otherReason)

                when (optingOutState) {
                    is Loading -> {
                        setButtonsLoading(true)
                    }
                    is Failure -> {
                        showError(optingOutState.title)
                        setButtonsLoading(false)
                    }
                    is Success -> {
                        onOptOutCompleted()
                    }
                }
            } else {
                // With no opt-out request in flight, the buttons are enabled again.
                setButtonsLoading(false)
            }
        }
    }

    fun showError(errorMessage: String?) {
        // A null message falls back to the generic unknown-server-error string.
        val message: String = errorMessage ?: getString(ApiR.string.errorparser_serverunknownerror)!!

        errorSnackBar = TopSnackBarBuilder(this, message = message)
            .setBackGroundResource(ContextCompat.getColor(applicationContext!!, ApiR.color.red))
            .build()
        errorSnackBar!!.show()
    }

    companion object {
        private const val REASONS = "reasons"
        private const val OTHER = "OTHER"

        fun create(reasons: List<LineOptOutReason>) =
            LineOptOutDialogController(Bundle().apply {
                putParcelableArray(REASONS, reasons.toTypedArray())
            })
    }
}
