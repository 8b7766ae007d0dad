/*
 * Declares void callbacks for success alert loading, errors, a success notice and dismissal with a
 * SettlementInfoState.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.SettlementInfoState;

public interface SettlementSuccessView {
    void showSuccessAlertLoading();

    void hideSuccessAlertLoading();

    void showError(String message);

    void showSuccess();

    void dismissSuccessAlert(SettlementInfoState settlementInfoState);

    void updateLoadingStatus(boolean isLoading);
}
