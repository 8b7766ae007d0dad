package app.subcomponent;

import taxi.tap30.driver.ui.controller.favorite.AddFavoriteDestinationsDetailsController;

/**
 * Injects AddFavoriteDestinationsDetailsController. Its Builder takes no modules, only build().
 */
public interface AddFavoriteDestinationDetailsComponent {

    void injectTo(AddFavoriteDestinationsDetailsController controller);

    interface Builder {

        AddFavoriteDestinationDetailsComponent build();
    }
}
