package app.di2;

import app.mapper.FavoriteDestinationMapper;

/**
 * Providers of the favorite destinations screens. Each call builds a new mapper.
 */
public class FavoriteLocationsModule {

    public FavoriteDestinationMapper provideFavoriteDestinationDataMapper() {
        return new FavoriteDestinationMapper();
    }
}
