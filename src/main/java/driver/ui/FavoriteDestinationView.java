/*
 * Declares void callbacks for a loading show/hide pair, a cancellation notice and an error
 * message.
 */
package driver.ui;

public interface FavoriteDestinationView {
    void showLoading();

    void hideLoading();

    void showFavoriteDestinationCanceled();

    void showError(String message);
}
