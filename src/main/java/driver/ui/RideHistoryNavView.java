/*
 * Declares void callbacks for two navigation targets, loading toggles and an error string.
 */
package driver.ui;

public interface RideHistoryNavView {
    void navigateBack();

    void navigateToRideHistory();

    void hideLoading();

    void showLoading();

    void showError(String errorMessage);
}
