/*
 * Declares void callbacks for settlement screens: navigation with BankingInfo, or with a bank list
 * and a SettlementInfoState, plus credit and settlement type display, dialogs and several separate
 * loading pairs.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.Bank;
import taxi.tap30.driver.core.entity.BankingInfo;
import taxi.tap30.driver.core.entity.Credit;
import taxi.tap30.driver.core.entity.SettlementInfoState;
import taxi.tap30.driver.core.entity.SettlementType;

public interface SettlementSettingsView {
    void showLoading();

    void navigateToEditIbanPage(BankingInfo bankingInfo);

    void navigateToSettlementSetting(List<Bank> banks, SettlementInfoState settlementInfoState);

    void hideSwipeLoading();

    void hideLoading();

    void showError(String errorMessage);

    void showOnDemand();

    void showSettlementType(SettlementType settlementType);

    /**
     * isNegative comes apart from the Credit, so the caller decides the sign and the implementer
     * does not derive it.
     */
    void showCredit(Credit credit, boolean isNegative);

    void showSettlementConfigLoading();

    void hideSettlementConfigLoading();

    void showBankingAccountLoading();

    void hideBankingAccountLoading();

    /**
     * Unlike the show/hide pairs above, withdraw loading uses one boolean for both states.
     */
    void showWithdrawLoading(boolean isVisible);

    void showSuccessDialog();

    void showErrorDialog(String errorMessage);

    void disableSettlement();

}
