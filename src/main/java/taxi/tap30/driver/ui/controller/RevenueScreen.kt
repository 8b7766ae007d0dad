/*
 * Runs the driver's revenue screen: credit balance, withdrawal and settlement settings, banking
 * account, tips, adventures and traversed distance. The settlement, credit and banking parts are
 * driven by SettlementPresenter2 through the SettlementSettingsView callbacks. The delegate is
 * initialized in onActivityCreated, attached in onResume and detached in onPause. Tips, adventures
 * and distance come from view models shared with the hosting activity, which are observed from
 * onViewCreated. A swipe-to-refresh reloads all of these sources at once, and every tap pushes
 * another screen via pushFragment.
 */
package taxi.tap30.driver.ui.controller

import app.adventure.AdventureListViewModel
import app.dto.Adventure
import app.dto.QuestStatus
import app.dto.QuestType
import app.dto.getActiveLevel
import app.dto.getActiveQuest
import app.dto.isEligible
import javax.inject.Provider
import app.subcomponent.RevenueComponent
import app.navigation3.BaseFragment
import app.paging.Loaded
import app.presenter.SettlementPresenter2
import app.ride.navactions.TipNavigator
import app.scope2.ScopedComponent
import app.scope3.RevenueBuilder
import app.ui.stepper.getProgressText
import app.ui.stepper.setUpAdventure
import app.ui2.TraversedDistanceViewModel
import app.ui2.TraversedDistanceViewModel.DistanceData
import app.util.applyFont
import app.util.getColorCompat
import app.util.gone
import app.util.setUpErrorMode
import app.util.toLocaleDigits
import app.util.toPersianDigits
import app.util.visible
import app.util.visibleBy
import app.injection2.RevenueScreenBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import driver.ui.SettlementSettingsView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.android.ext.android.inject
import navigation.Navigator
import tip.TipViewModel
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.UpdatedBankingInfo
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import taxi.tap30.driver.feature.adventure.list.AdventureListScreen
import taxi.tap30.driver.feature.adventure.widget.SequentialProgressBar
import taxi.tap30.driver.ui.widget.CardItemView
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * Implements CreditScreen.CreditUpdateListener so that the CreditScreen opened by openCredit can
 * report back, which triggers a credit reload through onCreditUpdate.
 */
class RevenueScreen : BaseFragment<RevenueComponent>(R.layout.controller_revenue),
    SettlementSettingsView,
    CreditScreen.CreditUpdateListener {
    lateinit var navigator: Navigator

    //////////di fields ///////////////////////
    lateinit var presenter: SettlementPresenter2
    /**
     * Called with the component produced by getComponentBuilder, and hands this fragment to that
     * component for field injection.
     */
    override fun injectDependencies(component: RevenueComponent) {
        component.injectTo(this)
    }
    /**
     * Builds the scoped component from the fragment's current context.
     */
    override fun getComponentBuilder(): ScopedComponent<RevenueComponent, *> =
        RevenueBuilder(context)
    //////////di fields ///////////////////////

    var mvpDelegate: RevenueScreenBinder = RevenueScreenBinder()

    @JvmField
    var presenterProvider: Provider<SettlementPresenter2>? = null


    /**
     * Full-screen loading indicator, toggled only by showLoading and hideLoading.
     */
    @BindView(R.id.progressbar_revenue_loading)
    lateinit var progressBar: MaterialProgressBar
    @BindView(R.id.textview_revenue_credit)
    lateinit var creditTextView: TextView
    @BindView(R.id.textview_revenue_creditcurrency)
    lateinit var creditCurrencyTextView: TextView
    /**
     * Shown in place of withdrawTextView while a withdrawal is loading; see showWithdrawLoading.
     */
    @BindView(R.id.progressbar_revenue_withdrawloading)
    lateinit var withdrawProgressBar: ProgressBar
    /**
     * These views get the custom font in setupViews. textview_revenue_settlement is also bound on
     * its own as withdrawTextView, so the same view is reached through both fields.
     */
    @BindViews(
        R.id.textview_revenue_credittitle,
        R.id.textview__revenue_increasecredit,
        R.id.textview_revenue_settlement
    )
    lateinit var textsTextView: List<TextView>
    @BindView(R.id.swiperefreshlayout_revenue_refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Hidden state is set by the layout. Only showOnDemand makes it visible, and nothing here
     * hides it again.
     */
    @BindView(R.id.cardview_revenue_withdraw)
    lateinit var withdrawView: CardView
    @BindView(R.id.textview_revenue_settlement)
    lateinit var withdrawTextView: TextView
    @BindView(R.id.carditemview_revenue_bankingaccount)
    lateinit var bankingAccountCardItemView: CardItemView
    @BindView(R.id.carditemview_revenue_settlementsettings)
    lateinit var settlementCardItemView: CardItemView
    @BindView(R.id.cardview_revenue_increasecredit)
    lateinit var increaseCredit: CardView
    @BindView(R.id.textview__revenue_increasecredit)
    lateinit var increaseCreditTextView: TextView
    /**
     * Becomes visible once a tip summary loads. Its tools text is filled only for tippable
     * statuses.
     */
    @BindView(R.id.carditemview_tip_details)
    lateinit var tipCardView: CardItemView
    /**
     * Shown whenever any active or archived adventure exists, even if none is in progress.
     */
    @BindView(R.id.adventureContainerCard)
    lateinit var adventureContainerCard: View
    @BindView(R.id.revenueAdventureDivider)
    lateinit var revenueAdventureDivider: View
    @BindView(R.id.revenueRideQuestLayout)
    lateinit var revenueRideQuestLayout: ViewGroup
    @BindView(R.id.revenueGuaranteedIncomeLayout)
    lateinit var revenueGuaranteedIncomeLayout: ViewGroup
    @BindView(R.id.revenueTraversedDistanceContainer)
    lateinit var revenueTraversedDistanceContainer: CardView
    @BindView(R.id.revenueTraversedDistanceTitle)
    lateinit var revenueTraversedDistanceTitle: TextView
    @BindView(R.id.revenueTraversedDistanceValue)
    lateinit var revenueTraversedDistanceValue: TextView
    @BindView(R.id.revenueTraversedDistanceDescription)
    lateinit var revenueTraversedDistanceDescription: TextView
    /**
     * These three view models are lazily scoped to the host activity, so their state is shared
     * with other fragments of that activity. They must first be read while the fragment is
     * attached, because a null activity fails the cast.
     */
    val revenueViewModel by sharedViewModel<TraversedDistanceViewModel>(from = { activity as ViewModelStoreOwner })
    val adventureViewModel by sharedViewModel<AdventureListViewModel>(from = { activity as ViewModelStoreOwner })
    val tipViewModel by sharedViewModel<TipViewModel>(from = { activity as ViewModelStoreOwner })

    /**
     * Lazily injected via Koin. It opens the tip details screen from the tip card's click
     * listener.
     */
    val tipInfoHelper by inject<TipNavigator>()

    /**
     * The four colours are filled in by view binding. They stay 0 until binding runs, so they are
     * read only from view callbacks.
     */
    @BindColor(R.color.revenue_credit_red)
    @JvmField
    var redColor: Int = 0
    @BindColor(R.color.text_gray)
    @JvmField
    var grayColor: Int = 0
    @BindColor(R.color.colorAccent)
    @JvmField
    var blueColor: Int = 0
    @BindColor(R.color.white)
    @JvmField
    var whiteColor: Int = 0


    /**
     * Keeps the last error snackbar, so that a new error replaces it and dispose can dismiss it.
     */
    var snackBar: TopSnackBar? = null


    /**
     * Swaps the withdraw label for the spinner and disables the card while loading. This stops
     * repeat taps from sending another withdrawal until loading ends.
     */
    override fun showWithdrawLoading(isLoading: Boolean) {
        withdrawProgressBar.visibleBy(isLoading)
        withdrawTextView.visibleBy(!isLoading)
        withdrawView.isEnabled = !isLoading
    }

    override fun showLoading() {
        progressBar.visible()
    }

    override fun hideLoading() {
        progressBar.gone()
    }

    /**
     * Stops the spinner that SwipeRefreshLayout shows after a user pull. It does not touch the
     * full-screen progressBar.
     */
    override fun hideSwipeLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showBankingAccountLoading() {
        bankingAccountCardItemView.showLoading()
    }

    override fun hideBankingAccountLoading() {
        bankingAccountCardItemView.hideLoading()
    }

    override fun showSettlementConfigLoading() {
        settlementCardItemView.showLoading()
    }

    override fun hideSettlementConfigLoading() {
        settlementCardItemView.hideLoading()
    }

    /**
     * Dismisses any snackbar still showing before building a new one, so only one error is on
     * screen at a time.
     */
    override fun showError(message: String) {
        snackBar?.dismiss()
        snackBar =
            TopSnackBarBuilder(requireActivity(), message)
                .showActionIcon(true).setUpErrorMode(context).build()
        snackBar?.show()
    }

    /**
     * The balance is shown in Persian digits. creditOnWay picks the palette: true paints the
     * amount, the currency and the increase-credit card red. False gives gray text on a blue card.
     */
    override fun showCredit(credit: Credit, creditOnWay: Boolean) {
        creditTextView.text = credit.balance.toPersianDigits()


        if (creditOnWay) {
            creditTextView.setTextColor(redColor)
            creditCurrencyTextView.setTextColor(redColor)
            increaseCredit.setCardBackgroundColor(redColor)
        } else {
            creditTextView.setTextColor(grayColor)
            creditCurrencyTextView.setTextColor(grayColor)
            increaseCredit.setCardBackgroundColor(blueColor)
        }


    }


    /**
     * Only reveals the withdraw card; nothing resets its visibility afterwards.
     */
    override fun showOnDemand() {
        withdrawView.visible()
    }

    /**
     * The when is an expression over SettlementType, so a new enum value will not compile until it
     * gets a label branch here.
     */
    override fun showSettlementType(settlementType: SettlementType) {
        val settlementTypeText = when (settlementType) {
            SettlementType.ON_DEMAND -> getString(R.string.on_demand)
            SettlementType.DAILY -> getString(R.string.daily)
        }
        settlementCardItemView.setToolsText(settlementTypeText)
        settlementCardItemView.setToolsColor(blueColor)
    }

    /**
     * Hides both the banking-account and the settlement-settings cards. The credit and withdraw
     * views are left as they are.
     */
    override fun disableSettlement() {
        bankingAccountCardItemView.gone()
        settlementCardItemView.gone()
    }


    /**
     * Passes a fresh ArrayList copy of banks, so later changes to the caller's list do not reach
     * the config screen.
     */
    override fun navigateToSettlementSetting(banks: List<Bank>, settlementInfo: SettlementInfoState) {
        pushFragment(SettlementConfigScreen.create(settlementInfo, ArrayList(banks)))
    }


    /**
     * Withdraw tap. It depends on presenter having been injected, since the field is lateinit.
     */
    @OnClick(2131296500)
    fun onSettlementClicked() {
        presenter.onWithdrawClicked()
    }

    @OnClick(R.id.carditemview_revenue_settlementsettings)
    fun onSettlementSettingsClicked() {
        presenter.onSettlementConfigClicked()
    }

    @OnClick(R.id.carditemview_revenue_bankingaccount)
    fun onBankingAccountClicked() {
        presenter.onBankingAccountClicked()
    }

    /**
     * Sends prefilled data only when first name, last name and IBAN are all non-null. For example,
     * a name with a null IBAN sends null to EditIbanScreen.create.
     */
    override fun navigateToEditIbanPage(bankingInfo: BankingInfo) {
        pushFragment(EditIbanScreen.create(bankingInfo.run {
            if (firstName != null && lastName != null && iban != null) UpdatedBankingInfo(firstName, lastName, iban) else null
        }))
    }

    /**
     * Opens RevenueDetailsScreen through openRevenueDetails.
     */
    @OnClick(2131296488)
    fun onRevenueDetailsClicked() {
        openRevenueDetails()
    }

    /**
     * Opens TransactionsScreen through openTransactions.
     */
    @OnClick(2131296490)
    fun onTransactionsSectionClicked() {
        openTransactions()

    }

    @OnClick(R.id.cardview_revenue_increasecredit)
    fun onIncreaseCreditClicked() {
        openCredit()

    }


    /**
     * Shows a default-mode notice with the alert icon, fixed title and description strings, and a
     * single confirm button.
     */
    override fun showSuccessDialog() {
        val dialogTitle = getString(R.string.revenue_on_demand_alert_title)
        val dialogDescription = getString(R.string.revenue_on_demand_alert_description)
        val buttonDismiss = getString(R.string.confirm)
        pushFragment(
            NoticeDialogScreen.create(
                NoticeDialogScreen.Companion.NoticeDialogMode.DefaultMode,
                R.drawable.ic_alert, dialogTitle, dialogDescription,
                NoticeDialogScreen.Companion.NoticeDialogButton(buttonDismiss)
            )
        )
    }

    /**
     * Shows a danger-mode notice whose body is the errorMessage it receives, under a fixed error
     * title.
     */
    override fun showErrorDialog(errorMessage: String) {
        val dialogTitle = getString(R.string.revenue_on_demand_error_title)
        val button = getString(R.string.confirm)
        pushFragment(
            NoticeDialogScreen.create(
                NoticeDialogScreen.Companion.NoticeDialogMode.DangerMode,
                R.drawable.ic_warning_red_24dp, dialogTitle, errorMessage,
                NoticeDialogScreen.Companion.NoticeDialogButton(button)
            )
        )
    }


    /**
     * Binds the view to a presenter from presenterProvider. Attaching happens later, in onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mvpDelegate.initialize(this, presenterProvider)
    }

    /**
     * setupViews runs first so that the bound views are configured before any observer writes to
     * them. All observers use the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // The distance card is shown only for Loaded data of the enabled kind. A Loaded disabled
        // value or any state other than Loaded hides it. Loaded data of neither subtype leaves the
        // card unchanged.
        revenueViewModel.observe(viewLifecycleOwner) {
            val traverseState = it.traverseState
            if (traverseState is Loaded) {
                val data = traverseState.data
                if (data is DistanceData.DisabledDistanceData) {
                    hideTraversedDistance()
                } else if (data is DistanceData.EnabledDistanceData) {
                    showTraversedDistance(data)
                }
            } else {
                hideTraversedDistance()
            }
        }

        // Once a tip summary loads, the card is made visible and today's earning is formatted with
        // the currency string. That text is set only when the status is tippable. The click
        // listener casts the activity to AppCompatActivity.
        subscribe(tipViewModel) { model ->
            model.tipSummary.onLoad { tipData ->
                tipCardView.apply {
                    setVisibility(View.VISIBLE)
                    if (tipData.status.isTippable()) {
                        setToolsColor(ContextCompat.getColor(context, R.color.colorAccent))
                        setToolsText(
                            String.format(
                                getString(R.string.amount_with_currency),
                                tipData.earning.today.amount.toPersianDigits(true)
                            )
                        )
                    }
                }
                tipCardView.setOnClickListener {
                    tipInfoHelper.openTipMoreInfo(activity as AppCompatActivity, tipData)
                }
            }
        }

        // The ongoing adventure is the first active one whose active quest is IN_PROGRESS. Null
        // lists count as zero, so 0 active and 2 archived gives hasAnyAdventure true with no
        // ongoing adventure.
        subscribe(adventureViewModel) { state ->
            val ongoingAdventure =
                state.activeAdventures.data?.firstOrNull {
                    it.getActiveQuest().status ==
                            QuestStatus.IN_PROGRESS
                }
            val hasAnyAdventure =
                (state.activeAdventures.data?.size ?: 0) + (state.archivedAdventures.data?.size ?: 0) > 0
            showAdventure(ongoingAdventure, hasAnyAdventure)
        }

        // When the edit-IBAN screen returns a result under this key, all revenue data is reloaded
        // so the banking card reflects the change.
        setFragmentResultListener("editBanScreenRequestKey") { requestKey, bundle ->
            if ("editBanScreenRequestKey" == requestKey) {
                presenter.getRevenueData()
            }
        }
    }

    /**
     * Applies fonts, puts trailing icons on the withdraw and increase-credit labels, and wires
     * pull-to-refresh.
     */
    fun setupViews() {
        textsTextView.forEach { it.applyFont() }

        withdrawTextView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            VectorDrawableCompat.create(resources, R.drawable.ic_checkbox_full_green, null),
            null
        )
        increaseCreditTextView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            VectorDrawableCompat.create(resources, R.drawable.ic_plus_circle_outline, null),
            null
        )
        creditTextView.applyFont()

        // A pull refreshes tips and adventures, and asks the presenter for data only once the
        // lateinit presenter has been injected. Without that check a refresh before injection
        // would throw.
        swipeRefreshLayout.setOnRefreshListener {
            tipViewModel.updateTipRequested()
            adventureViewModel.refreshAdventures()
            if (::presenter.isInitialized) {
                presenter.getData()
            }

        }
    }


    /**
     * Attached on every resume and detached in onPause, so presenter callbacks are paired with the
     * resumed period.
     */
    override fun onResume() {
        super.onResume()
        mvpDelegate.attachView(this)
    }

    override fun onPause() {
        mvpDelegate.detachView()
        super.onPause()
    }

    /**
     * Dismisses any snackbar still showing once the base disposal has run.
     */
    override fun dispose() {
        super.dispose()
        snackBar?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Visibility comes from the two inputs. hasAnyAdventure controls the card, and a non-null
     * ongoing adventure reveals the divider and both quest layouts. The quest type branch then
     * hides the one that does not apply. With no ongoing adventure, a tap opens the adventure list
     * instead of the details screen.
     */
    fun showAdventure(ongoingAdventure: Adventure?, hasAnyAdventure: Boolean) {
        adventureContainerCard.visibleBy(hasAnyAdventure)
        revenueAdventureDivider.visibleBy(ongoingAdventure != null)
        revenueRideQuestLayout.visibleBy(ongoingAdventure != null)
        revenueGuaranteedIncomeLayout.visibleBy(ongoingAdventure != null)

        if (ongoingAdventure == null) {
            adventureContainerCard.setOnClickListener {
                pushFragment(AdventureListScreen.create())
            }
        } else {
            adventureContainerCard.setOnClickListener {
                pushFragment(AdventureDetailsScreen.create(ongoingAdventure, true))
            }

            // The level's active quest decides the layout and progress. The title comes from the
            // adventure-level getActiveQuest, which is a separate call.
            val activeLevel = ongoingAdventure.getActiveLevel()
            val activeQuestOfLevel = activeLevel.getActiveQuest()

            when (activeQuestOfLevel.type) {
                QuestType.RIDE_BASED -> {
                    revenueGuaranteedIncomeLayout.gone()
                    revenueRideQuestLayout.visible()

                    val view = revenueRideQuestLayout
                    val titleView = view.findViewById<TextView>(R.id.revenueRideQuestTitle)
                    titleView.text = ongoingAdventure.getActiveQuest().title
                    val progress = view.findViewById<SequentialProgressBar>(R.id.revenueRideQuestProgress)
                    progress.setUpAdventure(activeLevel)

                    val progressText = view.findViewById<TextView>(R.id.revenueRideQuestProgressText)
                    // Sums done across every quest in the active level. Quests with done values 3
                    // and 2 display 5 rides finished.
                    val done = activeLevel.quests.sumBy { it.done }
                    progressText.text =
                        view.context.getString(
                            R.string.quest_number_of_rides_finished, done.toLocaleDigits(false)
                        )
                }
                QuestType.TIME_BASED -> {
                    revenueRideQuestLayout.gone()
                    revenueGuaranteedIncomeLayout.visible()

                    val view = revenueGuaranteedIncomeLayout
                    val titleView = view.findViewById<TextView>(R.id.revenueGuaranteedIncomeTitle)
                    titleView.text = ongoingAdventure.getActiveQuest().title
                    val timerTextView = view.findViewById<TextView>(R.id.guaranteedRideTimerText)
                    timerTextView.text = activeQuestOfLevel.getProgressText()
                    timerTextView.setTextColor(
                        view.context.getColorCompat(
                            when (activeQuestOfLevel.status) {
                                QuestStatus.EXPIRED,
                                QuestStatus.TODO -> R.color.grey
                                QuestStatus.IN_PROGRESS -> if (activeQuestOfLevel.isEligible()) R.color.quest_done_color else R.color.black
                                QuestStatus.DONE -> R.color.quest_done_color
                            }
                        )
                    )

                    // Uses the context-taking getProgressText overload, which differs from the
                    // call used for the timer text above.
                    view.findViewById<TextView>(R.id.revenueGuaranteedIncomeProgressText).text =
                        activeQuestOfLevel.getProgressText(view.context)
                }
            }
        }
    }

    /**
     * Fills the card from the loaded data, showing distance via toString in Persian digits. A tap
     * opens the distance calculator.
     */
    fun showTraversedDistance(data: DistanceData.EnabledDistanceData) {
        revenueTraversedDistanceContainer.visible()
        revenueTraversedDistanceTitle.text = data.previewTitle
        revenueTraversedDistanceValue.text = data.distance.toString().toPersianDigits()
        revenueTraversedDistanceDescription.text = data.previewDescription

        revenueTraversedDistanceContainer.setOnClickListener {
            pushFragment(TraversedDistanceCalculatorScreen())
        }
    }

    /**
     * Hides only the container; the stale texts stay until the next showTraversedDistance call.
     */
    fun hideTraversedDistance() {
        revenueTraversedDistanceContainer.gone()
    }

    fun openRevenueDetails() = pushFragment(RevenueDetailsScreen())

    /**
     * Passes this fragment as the listener, so CreditScreen can call onCreditUpdate.
     */
    fun openCredit() = pushFragment(CreditScreen.create(this))

    /**
     * Reloads only the credit info, not the settlement or banking data.
     */
    override fun onCreditUpdate() {
        presenter.getCreditInfo()
    }

    fun openTransactions() = pushFragment(TransactionsScreen())
}
