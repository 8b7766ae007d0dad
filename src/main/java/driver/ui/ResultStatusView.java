/*
 * Declares void callbacks for an error message, loading toggles and a success notice.
 */
package driver.ui;

public interface ResultStatusView {
    void showErrorMessage(String message);

    void showLoading();

    void hideLoading();

    void showSuccess();
}
