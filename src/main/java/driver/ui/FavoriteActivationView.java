/*
 * Declares void callbacks for a loading show/hide pair, an activation notice and an error message.
 */
package driver.ui;

public interface FavoriteActivationView {
    void showActiveFavoriteLoading();

    void hideActiveFavoriteLoading();

    void showActivatedFavorite();

    void showError(String message);
}
