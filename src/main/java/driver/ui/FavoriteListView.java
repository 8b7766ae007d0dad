/*
 * Declares void callbacks to load favourites as a FavoriteDestination2 list and to delete single
 * items with their own loading state.
 */
package driver.ui;

import java.util.List;

import app.ui2.FavoriteDestination2;

public interface FavoriteListView {
    void showGetFavoriteLoading();

    void hideGetFavoriteLoading();

    void showFavoriteDestinations(List<FavoriteDestination2> favoriteDestinations);

    void showErrorMessage(String message);

    /**
     * The deletion callbacks identify the item by its int position, not by value.
     */
    void showDeleteFavoriteLoading(int position);

    void hideRemoveFavoriteLoading(int position);

    void showDeletedFavorite(int position);
}
