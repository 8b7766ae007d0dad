/*
 * A fragment screen where the driver edits first name, last name and IBAN (sheba) number and
 * submits them through a SettlementPresenter3. Optional UpdatedBankingInfo in the arguments
 * pre-fills the fields in onViewCreated, and the IBAN field keeps a fixed prefix and is
 * reformatted on every edit. On confirm, the screen builds a new UpdatedBankingInfo and calls
 * presenter.updateBankingInfo. The presenter then drives the view through updateLoadingStatus,
 * showError, showSuccess and dismissSuccessAlert. The presenter binding is initialized in
 * onActivityCreated, attached in onResume and detached in onPause.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.injection2.EditIbanPresenterBinder
import app.navigation3.BaseFragment
import app.presenter.SettlementPresenter3
import app.scope2.ScopedComponent
import app.scope3.EditIbanScreenFactory
import app.util.FontWeight
import app.util.DimensionUtils.visibleBy
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import driver.ui.SettlementSuccessView
import dialog.dialogFragment
import driverapp.R
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable
import app.subcomponent.EditIbanComponent
import javax.inject.Provider
import taxi.tap30.api.R as ApiR
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.IbanNumber
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.UpdatedBankingInfo
import taxi.tap30.driver.corelegacy.controller.DialogFragment

class EditIbanScreen(bundle: Bundle = Bundle()) : BaseFragment<EditIbanComponent>(R.layout.controller_edit_iban), SettlementSuccessView {

    /**
     * This is null when the screen was opened without banking info, and onConfirmClicked replaces
     * it with the values the user entered.
     */
    private var bankingInfo: UpdatedBankingInfo?

    init {
        arguments = bundle
        // The safe cast leaves this null when the key is absent, which is the case whenever create
        // received null.
        val serializable = requireArguments().getSerializable(KEY_BANKING_INFO)
        bankingInfo = serializable as? UpdatedBankingInfo
    }

    companion object {
        private const val KEY_BANKING_INFO = "KEY_BANKING_INFO"
        /**
         * Listeners must register with this key and read the SettlementInfoState stored under
         * result, as written by dismissSuccessAlert.
         */
        const val requestKey = "editBanScreenRequestKey"
        const val result = "editBanScreenResult"

        /**
         * The key is only written for non-null info, so a null argument opens the screen with just
         * the IBAN prefix in place.
         */
        fun create(bankingInfo: UpdatedBankingInfo? = null): EditIbanScreen {
            val bundle = Bundle()
            if (bankingInfo != null) {
                bundle.putSerializable(KEY_BANKING_INFO, bankingInfo)
            }
            return EditIbanScreen(bundle)
        }
    }

    @BindView(R.id.toolbar_editiban)
    lateinit var toolbar: Toolbar

    @BindView(R.id.textinputedittext_editiban_firstname)
    lateinit var firstNameEditText: TextInputEditText

    @BindView(R.id.textinputedittext_editiban_lastname)
    lateinit var lastNameEditText: TextInputEditText

    @BindView(R.id.textinputedittext_editiban_ibannumber)
    lateinit var ibanNumberEditText: TextInputEditText

    @BindView(R.id.cardview_editiban_confirmbutton)
    lateinit var confirmCardView: CardView

    @BindView(R.id.progressbar_editiban_confirmloading)
    lateinit var confirmProgressBar: ProgressBar

    @BindView(R.id.textview_editiban_confirmtext)
    lateinit var confirmTextView: TextView

    private var dialogFragment: DialogFragment? = null
    private var resultSubscription: Disposable? = null
    /**
     * This is handed to viewLifecycle.initialize in onActivityCreated; the binder is given it as a
     * nullable value.
     */
    @JvmField
    var presenterProvider: Provider<SettlementPresenter3>? = null
    private val viewLifecycle = EditIbanPresenterBinder()
    lateinit var presenter: SettlementPresenter3

    override fun injectDependencies(component: EditIbanComponent) {
        component.injectTo(this)
    }

    override fun getComponentBuilder(): ScopedComponent<EditIbanComponent, *> {
        return EditIbanScreenFactory(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewLifecycle.initialize(this, presenterProvider)
    }

    override fun onPause() {
        // Detaching before super.onPause mirrors onResume, which attaches only after
        // super.onResume has run.
        viewLifecycle.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycle.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            pressBackOnActivity()
        }

        // setupIbanInput runs before the stored values are written, so the saved IBAN text passes
        // through the formatting watcher as soon as it is set.
        populateFields()

    }

    private fun populateFields() {
        setupIbanInput()
        bankingInfo?.let { bankingInfo ->
            firstNameEditText.setText(bankingInfo.firstName)
            lastNameEditText.setText(bankingInfo.lastName)
            // The two-letter country code is dropped; the string resource supplies the prefix
            ibanNumberEditText.setText(
                getString(
                    ApiR.string.sheba_number_with_prefix,
                    bankingInfo.iban.substring(2, bankingInfo.iban.length)
                )
            )
        }
    }

    override fun showError(errorMessage: String) {
        // This shows a danger-mode notice with the presenter's message as its description and a
        // single confirm button.
        pushFragment(
            NoticeDialogScreen.create(
                noticeDialogMode = NoticeDialogScreen.Companion.NoticeDialogMode.DangerMode,
                title = getString(ApiR.string.failure),
                iconDrawable = R.drawable.ic_warning_red_24dp,
                neutralButton = NoticeDialogScreen.Companion.NoticeDialogButton(
                    title = getString(ApiR.string.confirm)

                ),
                description = errorMessage
            )
        )
    }


    private fun setupIbanInput() {
        val sheba = getString(ApiR.string.shaba_IR)
        ibanNumberEditText.setText(sheba)
        // Moving the cursor to the end lets the user type after the prefix straight away.
        Selection.setSelection(ibanNumberEditText.text, ibanNumberEditText.text?.length ?: 0)
        // Keeps the prefix in place and reformats the digits after every change
        ibanNumberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The listener is removed while the text is rewritten, because setText would
                    // otherwise call afterTextChanged again and recurse; it is re-added on the
                    // last line.
                    ibanNumberEditText.removeTextChangedListener(this)
                    // If an edit touches the prefix, the whole field is reset to the bare prefix,
                    // and any digits already typed are discarded.
                    if (!s.toString().startsWith(sheba)) {
                        ibanNumberEditText.setText(sheba)
                        Selection.setSelection(
                            ibanNumberEditText.text,
                            ibanNumberEditText.text?.length ?: 0
                        )
                    } else {
                        val inputString = IbanNumber(s.toString()).formatIbanDigits()
                        // setText runs only when formatting actually changed the text, because
                        // each rewrite moves the cursor to the end.
                        if (inputString != ibanNumberEditText.text.toString()) {
                            ibanNumberEditText.setText(inputString)
                            Selection.setSelection(
                                ibanNumberEditText.text,
                                ibanNumberEditText.text?.length ?: 0
                            )
                        }
                    }
                    ibanNumberEditText.addTextChangedListener(this)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
        )

    }

    /**
     * Only the neutral button is handled: the dialog closes and the presenter reloads revenue
     * data, while all other dialog events are ignored.
     */
    private fun onDialogEvent(event: DialogFragment.Event) {
        when (event) {
            DialogFragment.Event.ON_NEUTRAL_CLICKED -> {
                dialogFragment?.dismiss()
                presenter.getRevenueData()
            }
            else -> {}
        }
    }

    override fun showSuccess() {
        // The neutral button is marked loadable, but showSuccessAlertLoading and
        // hideSuccessAlertLoading are empty here, so this screen does not drive that state.
        dialogFragment = dialogFragment {
            image {
                resourceId = R.drawable.ic_alert
            }
            title {
                text = HtmlString(getString(ApiR.string.successful_submit))
            }
            description {
                text = HtmlString(getString(ApiR.string.sheba_submitted_successfully))
                colorResource = ApiR.color.text_gray
                textSize = 16F
                font = FontWeight.REGULAR
            }
            neutralButton {
                text = resources.getString(ApiR.string.confirm)
                textColorResource = ApiR.color.white
                backgroundColor = ContextCompat.getColor(requireContext(), ApiR.color.colorAccent)
                textSize = 18F
                loadable = true
            }
        }
        if (dialogFragment != null) {
            // The subscription is kept so that onDestroy can dispose it; errors from the event
            // stream are only logged.
            resultSubscription = dialogFragment!!.observeEvents().subscribe(
                {
                    onDialogEvent(it)
                },
                {
                    Logger.e("Unable to observe result events from settlement type confirmation dialog....${it.message}")
                }
            )
            pushFragment(dialogFragment!!)
        }
    }

    override fun updateLoadingStatus(isLoading: Boolean) {
        // While loading, the spinner replaces the button text, and the card is disabled so a
        // second confirm cannot be sent mid-request.
        visibleBy(confirmProgressBar, isLoading)
        visibleBy(confirmTextView, !isLoading)
        confirmCardView.isEnabled = !isLoading
    }

    /**
     * The state is posted as a fragment result under requestKey before the screen pops itself, so
     * the listener receives it once this screen is gone.
     */
    override fun dismissSuccessAlert(settlementInfoState: SettlementInfoState) {
        val bundle = Bundle()
        bundle.putSerializable(result, settlementInfoState)
        setFragmentResult(
            requestKey,
            bundle
        )
        pressBackOnActivity()
    }

    /**
     * No loading indicator is shown for the success alert on this screen.
     */
    override fun showSuccessAlertLoading() {
    }

    /**
     * This is the matching no-op for the empty show method above.
     */
    override fun hideSuccessAlertLoading() {
    }

    @OnClick(R.id.cardview_editiban_confirmbutton)
    fun onConfirmClicked() {
        hideKeyboard()

        val firstName = firstNameEditText.text.toString()
        val lastName = lastNameEditText.text.toString()
        // The whole field text, prefix included, is wrapped in IbanNumber, and whatever its trim
        // returns is stored as the iban.
        val ibanNumber = IbanNumber(ibanNumberEditText.text.toString()).trim()
        // Replacing the field means that a later repopulation of this instance uses the values
        // that were submitted.
        bankingInfo =
            UpdatedBankingInfo(
                firstName = firstName,
                lastName = lastName,
                iban = ibanNumber,
                shopName = null

            )
        // The field was assigned on the previous statement, so the logging branch runs only if it
        // became null in between.
        bankingInfo?.also { presenter.updateBankingInfo(it) }
            ?: Logger.d("It's almost impossible to get here")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops dialog events from reaching onDialogEvent after the fragment is
        // destroyed.
        resultSubscription?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden whenever the view is torn down, for example on back navigation
        // after dismissSuccessAlert.
        hideKeyboard()
    }
}
