/*
 * A parent component whose four builder methods create the children for the favourite destination
 * dialogs and add screens. Each of those children has a Builder with only build().
 */
package app.subcomponent;

import app.di2.FavoriteLocationsModule;
import taxi.tap30.driver.ui.controller.favorite.FavoriteDestinationsController;

/**
 * Injects FavoriteDestinationsController and exposes builders for the favorite destination dialogs
 * and the add screens.
 */
public interface FavoriteLocationsComponent {

    void injectTo(FavoriteDestinationsController controller);

    ActiveFavoriteDestinationComponent.Builder activeFavoriteDestinationDialogComponent();

    AddFavoriteDestinationDetailsComponent.Builder addFavoriteDestinationDetailsComponent();

    AddFavoriteDestinationMapComponent.Builder addFavoriteDestinationMapComponent();

    CancelFavoriteDestinationDialogComponent.Builder cancelFavoriteDestinationDialogComponent();

    interface Builder {

        /**
         * Unlike the child builders, this one takes a FavoriteLocationsModule; it returns the
         * Builder, so the call chains into build().
         */
        Builder module(FavoriteLocationsModule module);

        FavoriteLocationsComponent build();
    }
}
