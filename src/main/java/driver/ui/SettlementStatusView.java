/*
 * Declares void callbacks for loading toggles, SettlementType and SettlementStatus updates, and an
 * error dialog message.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.SettlementStatus;
import taxi.tap30.driver.core.entity.SettlementType;

public interface SettlementStatusView {
    void showLoading();

    void hideLoading();

    void updateSettlementType(SettlementType settlementType);

    void updateSettlementStatus(SettlementStatus settlementStatus);

    void showErrorDialog(String message);
}
