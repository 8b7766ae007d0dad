/*
 * Shows and changes a driver's settlement setup: whether payouts run daily or on demand, the saved
 * bank account and the list of supported banks. The settlement state and the bank list come from
 * the fragment arguments. onViewCreated reads them, and initViews turns them into a ScreenMode,
 * which picks the visible sections, and into the type and status texts. Picking the other radio
 * button opens a confirmation dialog whose yes goes to the presenter, which reports back through
 * updateSettlementType and updateSettlementStatus; both also write the new state into the
 * arguments. Bank edits arrive as a fragment result under one request key, and on back the screen
 * sends its current state under that same key.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import app.scope3.SettlementConfigScreenFactory
import app.di.SettlementConfigComponent
import dialog.dialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.injection2.SettlementConfigPresenterLoader
import com.orhanobut.logger.Logger
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.navigation3.BaseFragment
import core.prefs.booleanPref
import app.presenter.SettlementPresenter
import driver.ui.SettlementStatusView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.IbanNumber
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementStatus
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.core.entity.UpdatedBankingInfo
import taxi.tap30.driver.core.ui.widget.tooltip.TooltipView
import taxi.tap30.driver.corelegacy.controller.DialogFragment
import taxi.tap30.driver.ui.adapter.SupportedBanksAdapter
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tooltip.TutorialBuilder
import javax.inject.Provider

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which fragment recreation needs; create is what fills the arguments.
 */
class SettlementConfigScreen(arguments: Bundle = Bundle()) : BaseFragment<SettlementConfigComponent>(R.layout.controller_settlementconfig), SettlementStatusView {

    companion object {
        /**
         * Both values are stored as Serializable arguments. SUPPORTED_BANKS must be present,
         * because setupSupportedBanks casts it without a null check.
         */
        fun create(settlementInfoState: SettlementInfoState,
                   supportedBanks: ArrayList<Bank>): SettlementConfigScreen {

            return SettlementConfigScreen(Bundle().apply {
                putSerializable("SETTLEMENT_INFO", settlementInfoState)
                putSerializable("SUPPORTED_BANKS", supportedBanks)
            })
        }
    }
    @BindView(R.id.constraintlayout_settlment_modeselector)
    lateinit var settlementModeSelectorSection: ConstraintLayout
    @BindView(R.id.linearlayout_settlement_enterbankinfo)
    lateinit var enterBankingInfoSection: LinearLayout
    @BindView(R.id.constraintlayout_settlment_noticeinfo)
    lateinit var noticeSection: ConstraintLayout
    @BindView(R.id.constraintlayout_settlment_bankinfo)
    lateinit var bankingInfoSection: ConstraintLayout
    @BindView(R.id.linearlayout_settlement_editbankinfo)
    lateinit var editBankInfoSection: LinearLayout
    @BindView(R.id.linearlayout_settlement_root)
    lateinit var root: LinearLayout
    @BindView(R.id.radiobutton_settlement_daily)
    lateinit var dailyRadioButton: RadioButton
    @BindView(R.id.radiobutton_settlement_ondemand)
    lateinit var onDemandRadioButton: RadioButton
    @BindView(R.id.textview_settlement_pagetitle)
    lateinit var pageTitleTextView: TextView
    @BindView(R.id.textview_settlement_title)
    lateinit var titleTextView: TextView
    @BindView(R.id.textview_settlement_desc)
    lateinit var descriptionTextView: TextView
    @BindView(R.id.textview_settlement_bankname)
    lateinit var bankNameTextView: TextView
    @BindView(R.id.textview_settlement_accountowner)
    lateinit var accountOwnerTextView: TextView
    @BindView(R.id.textview_settlement_shebanumber)
    lateinit var shebaNumberTextView: TextView
    @BindView(R.id.textview_settlement_enteriban)
    lateinit var enterIbanTextView: TextView
    @BindView(R.id.radiogroup_settlement_type)
    lateinit var settlementTypeRadioGroup: RadioGroup
    @BindView(R.id.imageview_settlement_banklogo)
    lateinit var bankLogoImageView: ImageView
    @BindView(R.id.imageview_settlement_updating)
    lateinit var updatingIconImageView: ImageView
    @BindView(R.id.progressbar)
    lateinit var progressBar: MaterialProgressBar
    @BindView(R.id.recyclerview_settlement_banks)
    lateinit var supportedBanksRecyclerView: RecyclerView
    @BindView(R.id.settlementConfigTutorialTooltipView)
    lateinit var tooltipView: TooltipView

    /**
     * Receives the confirmed type change, so it must be set before the user answers a dialog with
     * yes.
     */
    lateinit var presenter: SettlementPresenter
    /**
     * Handed to viewLifecycle.initialize in onActivityCreated, so it has to be filled by then.
     */
    @JvmField
    var presenterProvider: Provider<SettlementPresenter>? = null
    private var dialogFragment: DialogFragment? = null
    /**
     * Holds only the newest dialog's subscription; each requestTypeChange replaces it, and
     * onDestroy disposes it.
     */
    private var resultSubscription: Disposable? = null
    private var banksAdapter: SupportedBanksAdapter? = null
    /**
     * Copied from the settlement state in applyBankingState. It stays null for SettlementIsNotSet,
     * and openEditIban then passes null.
     */
    private var bankingInfo: BankingInfo? = null
    private var settlementInfoState: SettlementInfoState? = null
    /**
     * The type last applied. The radio listener compares against it, so a programmatic check of
     * the matching button does not open a dialog.
     */
    private var settlementType: SettlementType? = null
    private val viewLifecycle = SettlementConfigPresenterLoader()
    /**
     * Set only through setMode. showTutorial targets the enter row for NO_BANKING_INFO and the
     * edit row otherwise, even while this is still null.
     */
    private var mode: ScreenMode? = null

    init {
        setArguments(arguments)
    }

    override fun getComponentBuilder(): SettlementConfigScreenFactory {
        return SettlementConfigScreenFactory(requireContext())
    }

    override fun injectDependencies(component: SettlementConfigComponent) {
        component.injectInto(this)
    }

    override fun onActivityCreated(savedViewState: Bundle?) {
        super.onActivityCreated(savedViewState)
        // onActivityCreated runs after onViewCreated, so the loader is ready before onResume
        // attaches the view.
        viewLifecycle.initialize(this, presenterProvider)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // Registered each time the view is created. A result replaces the stored state and then
        // rebuilds every section through initViews.
        setFragmentResultListener("editBanScreenRequestKey") { key, bundle ->

            if (key == "editBanScreenRequestKey") {
                setSettlementInfo(bundle.getSerializable("editBanScreenResult") as SettlementInfoState)
            }
            initViews()
        }

        // Safe cast: a missing or other-typed value leaves the state null, and applyBankingState
        // then changes no section.
        settlementInfoState = requireArguments().getSerializable("SETTLEMENT_INFO") as? SettlementInfoState

        initViews()
    }

    private fun setSettlementInfo(state: SettlementInfoState) {
        settlementInfoState = state
        // The arguments are updated too, so updateSettlementType, updateSettlementStatus and a
        // recreated view all read the latest state.
        requireArguments().putSerializable("SETTLEMENT_INFO", state)
    }

    private fun initViews() {

        pageTitleTextView.text = getString(taxi.tap30.api.R.string.settlement_pagetitle)

        // Cleared before applyBankingState checks the current type's button again. On a rebuild
        // the previous listener still receives this change, but -1 matches no branch.
        settlementTypeRadioGroup.clearCheck()

        applyBankingState()
        setupSupportedBanks()

        // Set after applyBankingState, so the first check does not fire it. applySettlementType
        // stores the type before checking its button, so a programmatic check always equals
        // settlementType and is ignored. Only a user picking the other type reaches
        // requestTypeChange.
        settlementTypeRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.radiobutton_settlement_daily -> {
                    if (settlementType != SettlementType.DAILY) {
                        requestTypeChange(SettlementType.DAILY)
                    }
                }
                R.id.radiobutton_settlement_ondemand -> {
                    if (settlementType != SettlementType.ON_DEMAND) {
                        requestTypeChange(SettlementType.ON_DEMAND)
                    }
                }
            }
        }

        // The tutorial is shown automatically only once
        var isShownTutorial by booleanPref("user_id", "SETTLEMENT_CONFIG_TUTORIAL", false)
        // The flag is stored before the tooltip appears, so leaving within the one-second delay
        // still counts as shown. The guide row can show it again at any time.
        if (!isShownTutorial) {
            isShownTutorial = true
            if (root != null) {
                root.postDelayed({
                    showTutorial()
                }, 1000)
            }
        }
    }

    private fun applyBankingState() {
        // Unlike setupSupportedBanks, this cast is safe: a missing list leaves the mode unchanged
        // instead of throwing.
        val supportedBanks = requireArguments().getSerializable("SUPPORTED_BANKS")
        settlementInfoState?.apply {
            when (this) {
                is SettlementInfoState.SettlementIsNotSet -> setMode(ScreenMode.NO_BANKING_INFO)
                is SettlementInfoState.SettlementInfo -> {
                    // The mode is set only when the state has a bank and the list is readable;
                    // otherwise the sections keep their earlier visibility.
                    bankingInfo?.bank?.apply {
                        val banks = supportedBanks as? ArrayList<Bank>
                        if (banks != null) {
                            val supportedBank = isSupportedBank(banks , this)
                            setMode(if (supportedBank) ScreenMode.SUPPORTED_BANK else ScreenMode.UNSUPPORTED_BANK)
                        }
                    }
                    this@SettlementConfigScreen.bankingInfo = bankingInfo
                    // Type must come before status. INACTIVE appends to the title the type has
                    // just set, while PENDING overwrites both texts.
                    applySettlementType(settlementSetting.type)
                    applySettlementStatus(settlementSetting.status)
                }
            }
        }
    }

    private fun isSupportedBank(banks: ArrayList<Bank>, activeBank: Bank) : Boolean {
        // Membership uses Bank's equals, so the active bank counts as supported only if it equals
        // one of the listed entries.
        return banks.contains(activeBank)
    }

    private fun showTutorial() {
        // Guards against root not being bound yet. Both branches post, so the tooltip is shown
        // from the view's message queue and not within the calling frame.
        if (::root.isInitialized) {
            root.post {
                if (mode == ScreenMode.NO_BANKING_INFO) {
                    tooltipView.post {
                        tooltipView.show(enterBankingInfoSection, TutorialBuilder {
                            tutorial {
                                setText(getString(taxi.tap30.api.R.string.settlement_tutorial_enterbankinfo))
                                setDirection(HintDirection.BOTTOM)
                                setMargin(getDp(16).toInt())
                            }
                            shape = HighlightShape.RoundedRectangle(getDp(10).toInt())
                            onClicked = {
                                tooltipView.hide()
                            }
                        })
                    }
                } else {
                    // Same tooltip as above, but it frames the edit row and uses a 20dp corner
                    // radius instead of 10dp.
                    tooltipView.post {
                        tooltipView.show(editBankInfoSection, TutorialBuilder {
                            tutorial {
                                setText(getString(taxi.tap30.api.R.string.settlement_tutorial_editbankinfo))
                                setDirection(HintDirection.BOTTOM)
                                setMargin(getDp(16).toInt())
                            }
                            shape = HighlightShape.RoundedRectangle(getDp(20).toInt())
                            onClicked = {
                                tooltipView.hide()
                            }
                        })
                    }
                }
            }
        }

    }

    private fun applySettlementStatus(status: SettlementStatus?) {
        // A null status, or one other than PENDING and INACTIVE, leaves the type's texts
        // unchanged. Only PENDING shows the updating icon.
        updatingIconImageView.visibility = View.GONE
        status?.apply {
            when (this) {
                SettlementStatus.PENDING -> showUpdatingState()
                // INACTIVE changes only the title, adding a suffix to whatever text the type set:
                // a title T becomes T, a dash, then the inactive string.
                SettlementStatus.INACTIVE -> showInactiveState()
                else -> Unit
            }
        }
    }

    private fun applySettlementType(settlementType: SettlementType?) {
        // Stored even when null; in that case no button or text changes.
        this.settlementType = settlementType
        settlementType?.apply {
            when (this) {
                SettlementType.DAILY -> showDailyState()
                SettlementType.ON_DEMAND -> showOnDemandState()
            }
        }
    }

    private fun requestTypeChange(newType: SettlementType) {

        // Both buttons are unchecked, so neither looks chosen until the dialog is answered.
        settlementTypeRadioGroup.clearCheck()

        dialogFragment = dialogFragment {
            image {
                setResourceId(R.drawable.ic_update)
            }

            title {
                setText(HtmlString((if (newType == SettlementType.ON_DEMAND) {
                    getString(taxi.tap30.api.R.string.confirmation_ondemand_title)
                } else {
                    getString(taxi.tap30.api.R.string.confirmation_daily_title)
                })))
                setColorResource(taxi.tap30.api.R.color.colorAccent)
            }

            description {
                setText(HtmlString((if (newType == SettlementType.ON_DEMAND) {
                    getString(taxi.tap30.api.R.string.confirmation_ondemand_desc)
                } else {
                    getString(taxi.tap30.api.R.string.confirmation_daily_desc)
                })))
                setColorResource(taxi.tap30.api.R.color.text_gray)
            }

            positiveButton {
                setText(getString(taxi.tap30.api.R.string.yes))
                setBackgroundColorResource(taxi.tap30.api.R.color.colorAccent)
                setTextColorResource(taxi.tap30.api.R.color.white)
            }

            negativeButton {
                setText(getString(taxi.tap30.api.R.string.confirmation_no))
                setBackgroundColorResource(taxi.tap30.api.R.color.btn_off)
                setTextColorResource(taxi.tap30.api.R.color.colorAccent)
            }

        }

        dialogFragment?.let {
            // No dialog is pushed when the current type is unknown, since there would be no type
            // to go back to.
            settlementType?.let { oldType ->
                resultSubscription = it.observeEvents().subscribe({ result ->
                    when (result) {
                        // On yes the buttons stay unchecked until the presenter calls
                        // updateSettlementType, which checks the new one.
                        DialogFragment.Event.ON_POSITIVE_CLICKED -> presenter.onChangeSettlementConfigClicked(newType, oldType)
                        // On no the old button is checked again. It equals settlementType, so the
                        // listener does not reopen the dialog; any other event leaves both buttons
                        // unchecked.
                        DialogFragment.Event.ON_NEGATIVE_CLICKED -> when (oldType) {
                            SettlementType.DAILY -> dailyRadioButton.isChecked = true
                            SettlementType.ON_DEMAND -> onDemandRadioButton.isChecked = true
                        }
                        else -> Unit
                    }
                }, ErrorLogger)

                pushFragment(it)
            }
        }
    }

    @OnClick(R.id.imageview_toolbar_start)
    fun onBackClicked() {
        // The result is sent before going back, so the screen beneath receives it.
        sendEditBankResult()
        pressBackOnActivity()
    }

    override fun onBackPressed(): Boolean {
        sendEditBankResult()
        return super.onBackPressed()
    }

    @OnClick(R.id.linearlayout_settlement_editbankinfo, R.id.linearlayout_settlement_enterbankinfo)
    fun onEditIbanClicked() {
        openEditIban()
    }

    @OnClick(R.id.linearlayout_settlement_guide)
    fun onGuideClicked() {
        showTutorial()
    }

    /**
     * Called by the presenter. It expects the arguments to hold a SettlementInfo, and the cast
     * throws for SettlementIsNotSet. Copying only the type keeps the rest of the state, so a
     * rebuilt view shows the new type.
     */
    override fun updateSettlementType(type: SettlementType) {
        applySettlementType(type)
        //To update underlying settlment info
        val settlementState = (requireArguments().getSerializable("SETTLEMENT_INFO") as SettlementInfoState.SettlementInfo)
        setSettlementInfo(settlementState.copy(settlementSetting = settlementState.settlementSetting.copy(type = type)))
    }

    override fun updateSettlementStatus(status: SettlementStatus) {
        applySettlementStatus(status)
        // Same pattern as updateSettlementType, but for the status: the texts change first, then
        // the stored copy.
        val settlementState = (requireArguments().getSerializable("SETTLEMENT_INFO") as SettlementInfoState.SettlementInfo)
        setSettlementInfo(settlementState.copy(settlementSetting = settlementState.settlementSetting.copy(status = status)))

    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showErrorDialog(errorMessage: String) {
        pushFragment(
                NoticeDialogScreen.create(
                        NoticeDialogScreen.Companion.NoticeDialogMode.DangerMode,
                        iconDrawable = R.drawable.ic_warning_red_24dp,
                        title = getString(taxi.tap30.api.R.string.error_dialog_title),
                        description = errorMessage,
                        neutralButton = NoticeDialogScreen.Companion.NoticeDialogButton(getString(taxi.tap30.api.R.string.confirm))
                ))
    }

    /**
     * Only this state hides the title, the description and the bank details; bindBankingInfo shows
     * them again.
     */
    private fun showNoBankingInfoState() {

        titleTextView.visibility = View.GONE
        descriptionTextView.visibility = View.GONE
        bankingInfoSection.visibility = View.GONE
        settlementModeSelectorSection.visibility = View.GONE
        enterBankingInfoSection.visibility = View.VISIBLE
        noticeSection.visibility = View.VISIBLE
    }

    private fun showSupportedBankState() {
        bindBankingInfo()
        settlementModeSelectorSection.visibility = View.VISIBLE
        noticeSection.visibility = View.GONE
    }

    /**
     * An unsupported bank still shows its details but hides the type selector, so the type can't
     * be changed here, and shows the notice instead.
     */
    private fun showUnsupportedBankState() {
        bindBankingInfo()
        settlementModeSelectorSection.visibility = View.GONE
        noticeSection.visibility = View.VISIBLE
    }

    private fun showDailyState() {
        dailyRadioButton.isChecked = true
        titleTextView.text = getString(taxi.tap30.api.R.string.daily_title)
        descriptionTextView.text = getString(taxi.tap30.api.R.string.daily_desc)
    }

    private fun showOnDemandState() {
        onDemandRadioButton.isChecked = true
        titleTextView.text = getString(taxi.tap30.api.R.string.ondemand_title)
        descriptionTextView.text = getString(taxi.tap30.api.R.string.ondemand_desc)
    }

    private fun showUpdatingState() {
        titleTextView.text = getString(taxi.tap30.api.R.string.updating_title)
        descriptionTextView.text = getString(taxi.tap30.api.R.string.updating_desc)
        updatingIconImageView.visibility = View.VISIBLE
    }

    private fun showInactiveState() {
        titleTextView.text = "${titleTextView.text} - ${getString(taxi.tap30.api.R.string.inactive)}"
    }

    private fun setupSupportedBanks() {
        val supportedBanks = requireArguments().getSerializable("SUPPORTED_BANKS")
        banksAdapter = SupportedBanksAdapter()
        supportedBanksRecyclerView.adapter = banksAdapter
        // Horizontal with reverseLayout set to true, so the items start from the end edge.
        supportedBanksRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, true)
        // Unchecked cast: a missing SUPPORTED_BANKS argument throws here.
        banksAdapter?.setItems(supportedBanks as ArrayList<Bank>)
    }

    private fun setMode(mode: ScreenMode) {
        this.mode = mode
        when (mode) {
            ScreenMode.SUPPORTED_BANK -> showSupportedBankState()
            ScreenMode.UNSUPPORTED_BANK -> showUnsupportedBankState()
            ScreenMode.NO_BANKING_INFO -> showNoBankingInfoState()
        }
    }

    private fun bindBankingInfo() {
        // The reverse of showNoBankingInfoState, for an account entered while this screen is open.
        titleTextView.visibility = View.VISIBLE
        descriptionTextView.visibility = View.VISIBLE
        bankingInfoSection.visibility = View.VISIBLE
        enterBankingInfoSection.visibility = View.GONE
        (settlementInfoState as? SettlementInfoState.SettlementInfo)?.let {
            it.bankingInfo?.apply {
                Glide.with(requireContext())
                        .load(bank?.imageUrl)
                        .into(bankLogoImageView)
                bankNameTextView.text = bank?.name
                // Both names are joined with one space between them.
                accountOwnerTextView.text = firstName + " " + lastName
                // The number is reformatted for display only when an IBAN exists; without one, the
                // previous text stays.
                iban?.let { IbanNumber(it) }?.also {
                    shebaNumberTextView.text = it.toReadableString()
                }
            }
        }

    }

    private fun openEditIban() {
        // All three values must be present. If any is missing, or there is no banking info, the
        // edit screen gets null.
        val updatedBankingInfo: UpdatedBankingInfo? = bankingInfo?.let {
            if (it.firstName != null &&
                    it.lastName != null &&
                    it.iban != null) {
                UpdatedBankingInfo(
                        firstName = it.firstName!!,
                        lastName = it.lastName!!,
                        iban = it.iban!!
                )
            } else {
                null
            }
        }
        pushFragment(EditIbanScreen.create(updatedBankingInfo))
    }

    private fun sendEditBankResult() {
        // Nothing is sent while the state is null.
        settlementInfoState?.let {
            val result = Bundle()
            result.putSerializable("editBanScreenResult", it)
            // This screen's own listener for the key goes first, so the result waits for the
            // screen beneath.
            clearFragmentResultListener("editBanScreenRequestKey")
            setFragmentResult("editBanScreenRequestKey", result)
        }
    }

    override fun dispose() {
        dialogFragment = null
        // Removing the radio listener stops later programmatic checks from opening a dialog.
        settlementTypeRadioGroup.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Paired with detachView in onPause, so the loader holds this view only while the screen
        // is resumed.
        viewLifecycle.attachView(this)
    }

    override fun onPause() {
        viewLifecycle.detachView()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultSubscription?.dispose()
    }

    /**
     * Drives section visibility through setMode and decides which row the tutorial points at.
     */
    enum class ScreenMode {
        SUPPORTED_BANK,
        UNSUPPORTED_BANK,
        NO_BANKING_INFO
    }

    /**
     * Passed as the error handler, so a failing event stream is logged instead of going to
     * RxJava's global error handler.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.e("Unable to observe result events from settlement type confirmation dialog....${t.message}")
        }
    }
}
