/*
 * Declares void callbacks for loading, online and offline states, errors and closing the app.
 */
package driver.ui;

public interface OnlineStatusView {

    void showLoading();

    void showOnlineStatus();

    void showOfflineStatus();

    void showError(String message);
    void closeApp();
}
