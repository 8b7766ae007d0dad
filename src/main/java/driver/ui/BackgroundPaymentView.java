/*
 * Declares three void callbacks: one takes a boolean, one takes nothing, one takes a message
 * string.
 */
package driver.ui;

public interface BackgroundPaymentView {
    void updateBackgroundPaymentLoading(boolean isLoading);

    void showBackgroundTrollPaidMessage();

    void showError(String message);
}
