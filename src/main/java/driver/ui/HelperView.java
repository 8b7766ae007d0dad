/*
 * Declares void callbacks that receive a URL string and show or hide loading.
 */
package driver.ui;

public interface HelperView {
    void openHelperUrl(String helperUrl);

    void hideLoading();

    void showLoading();
}
