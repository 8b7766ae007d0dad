/*
 * Drives a settlement settings screen: attaching a view checks which features are enabled, then
 * loads either revenue data (credit plus settlement state) or, when settlement is disabled, the
 * credit alone. Revenue loading stores the settlement state in a field that the settlement config
 * action later needs, so config clicks do nothing until that load has succeeded. Every view update
 * goes through defer, and each subscription is registered with addSubscription. The banking
 * account, settlement config and withdraw actions each pair show and hide loading calls with
 * doOnSubscribe and doFinally.
 */
package app.presenter

import app.driver.diagnostics.AnalyticsAgent
import credit.usecases.GetUserCreditUseCase
import core.errors.ThrowableParser
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.usecase3.GetEnabledFeaturesUseCase
import com.orhanobut.logger.Logger
import settlement.revenue.RevenueUseCase
import settlement.revenue.WithdrawUseCase
import app.drive.data.SettlementService
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementStatus
import taxi.tap30.driver.core.entity.SettlementType
import driver.ui.SettlementSettingsView

class SettlementPresenter2(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val revenueDataUseCase: RevenueUseCase,
    private val settlementRepository: SettlementService,
    private val withdrawUseCase: WithdrawUseCase,
    private val errorParser: ThrowableParser,
    private val enabledFeaturesUseCase: GetEnabledFeaturesUseCase,
    private val userCreditUseCase: GetUserCreditUseCase
) : ScheduledUseCase<SettlementSettingsView>(
    useCaseExecutor,
    postExecutionThread
) {

    /**
     * Set on each successful revenue load to whatever state variant came back, including
     * non-SettlementInfo variants; it is never set on the settlement-disabled path.
     */
    private var settlementInfo: SettlementInfoState? = null

    /**
     * Must be assigned before a revenue load succeeds with SettlementInfo, because the success
     * handler reads it, and reading an unassigned lateinit property throws.
     */
    lateinit var analyticsAgent: AnalyticsAgent

    /**
     * The counter is raised on subscribe, and the swipe loading is hidden only once
     * allFunctionsDone reports true.
     */
    fun checkEnabledFeatures() = addSubscription(
        enabledFeaturesUseCase.execute(null)
            .doOnSubscribe { inProgressFunctions++ }
            .doFinally {
                if (allFunctionsDone()) {
                    defer { it.hideSwipeLoading() }
                }
            }.subscribe({
                // This is the branch point: enabled settlement goes to the full revenue load, and
                // disabled settlement only fetches credit.
                if (it.settlement.enabled) {
                    getRevenueData()
                } else {
                    defer { view?.disableSettlement() }
                    getCreditInfo()
                }
            }, {
                it.printStackTrace()
                defer { view -> view.showError(errorParser.parse(it)) }
                Logger.e("Unable to get enabled features...." + it.message)
            })
    )

    fun getCreditInfo() = addSubscription(
        userCreditUseCase.execute(null).subscribe({ credit ->
            defer {
                // Negativity is read from the balance string, so a balance such as "-12,000"
                // yields true and "12,000" yields false.
                val isNegative = credit.balance.contains("-")
                defer { view -> view.showCredit(credit, isNegative) }
            }
        }, {
            it.printStackTrace()
            defer { view -> view.showError(errorParser.parse(it)) }
            Logger.e("Unable to get user credit...." + it.message)
        })
    )

    fun getData() {
        checkEnabledFeatures()
    }

    /**
     * Credit is always shown on success, while settlement type, on-demand popup and analytics need
     * the SettlementInfo variant.
     */
    fun getRevenueData() {
        addSubscription(
            revenueDataUseCase.execute(null)
                .doOnSubscribe {
                    defer { it.showLoading() }
                }
                .doFinally {
                    defer { it.hideLoading() }
                }
                .subscribe({ (credit, settlementInfoState) ->
                    this.settlementInfo = settlementInfoState
                    // The same string check as getCreditInfo; this flag gates the on-demand popup
                    // and is sent to analytics.
                    val isBalanceNegative = credit.balance.contains("-")
                    defer { it.showCredit(credit, isBalanceNegative) }

                    (settlementInfoState as? SettlementInfoState.SettlementInfo)?.let { settlementInfo ->
                        settlementInfo.settlementSetting.let { settlementSetting ->
                            if (settlementSetting.status == SettlementStatus.ACTIVE) {
                                defer { it.showSettlementType(settlementSetting.type) }
                            }

                            // if the balance is not negative, we show the on-demand popup
                            if (!isBalanceNegative && settlementSetting.type == SettlementType.ON_DEMAND && settlementSetting.status == SettlementStatus.ACTIVE) {
                                defer { it.showOnDemand() }
                            }
                        }

                        // Reports on every SettlementInfo result, whatever its status or type.
                        analyticsAgent.reportRevenueNavigationItem(
                            isBalanceNegative,
                            settlementInfo.settlementSetting.status,
                            settlementInfo.settlementSetting.type
                        )
                    }
                }, {
                    defer { view -> view.showError(errorParser.parse(it)) }
                    Logger.d("An error has occurred during getting settlementSetting and bankingInfo")
                })
        )
    }

    fun onBankingAccountClicked() {
        // Fetches settlement state directly from the service rather than reusing the cached field;
        // navigation happens only when the result is SettlementInfo with non-null bankingInfo.
        addSubscription(prepare(settlementRepository.userSettlement)
            .doFinally {
                defer { view?.hideBankingAccountLoading() }
            }
            .doOnSubscribe {
                defer { view?.showBankingAccountLoading() }
            }
            .subscribe({ state ->
                (state as? SettlementInfoState.SettlementInfo)?.let { info ->
                    info.bankingInfo?.let { bankingInfo ->
                        defer {
                            view?.navigateToEditIbanPage(bankingInfo)
                        }
                    }
                }
            }, {
                it.printStackTrace()
                defer { view -> view.showError(errorParser.parse(it)) }
                Logger.e("Unable to get banking info...." + it.message)
            }))
    }

    fun onSettlementConfigClicked() {
        // A local copy gives the later lambda a fixed non-null value even if the field is replaced
        // while banks load.
        val settlementInfo = settlementInfo
        // Without a prior successful revenue load there is nothing to pass to the settings page,
        // so the click is ignored.
        settlementInfo ?: return

        // Only ON_DEMAND banks are requested, whatever settlement type the stored state holds.
        addSubscription(prepare(settlementRepository.getSupportedBanks(SettlementType.ON_DEMAND))
            .doOnSubscribe {
                defer {
                    view?.showSettlementConfigLoading()
                }
            }
            .doFinally {
                defer {
                    view?.hideSettlementConfigLoading()
                }
            }
            .subscribe({ banks ->
                defer { view?.navigateToSettlementSetting(banks, settlementInfo) }
            }, {
                it.printStackTrace()
                defer {
                    view -> view.showError(errorParser.parse(it))
                }
                Logger.e("Unable to get supported banks...." + it.message)
            }))
    }

    fun onWithdrawClicked() {
        // The withdraw result is a credit, which replaces the displayed credit before the success
        // dialog appears.
        addSubscription(withdrawUseCase.execute(null)
            .doOnSubscribe {
                defer { view -> view.showWithdrawLoading(true) }
            }
            .doFinally {
                defer { view -> view.showWithdrawLoading(false) }
            }
            .subscribe({
                defer { view ->
                    view.showCredit(it, it.balance.contains("-"))
                    view.showSuccessDialog()
                }
            }, {
                // Withdraw failures use an error dialog instead of the inline showError used by
                // the other loads.
                defer { view -> view.showErrorDialog(errorParser.parse(it)) }
                Logger.d("An error has occurred during withdrawing, $it")
            }))
    }

    override fun onViewAttached(view: SettlementSettingsView) {
        // The base attach runs first, and only then is the data load started.
        super.onViewAttached(view)
        getData()
    }
}
