package app.subcomponent;

import taxi.tap30.driver.ui.controller.favorite.AddFavoriteDestinationsMapController;

/**
 * Injects AddFavoriteDestinationsMapController. Its Builder takes no modules, only build().
 */
public interface AddFavoriteDestinationMapComponent {

    void injectTo(AddFavoriteDestinationsMapController controller);

    interface Builder {

        AddFavoriteDestinationMapComponent build();
    }
}
