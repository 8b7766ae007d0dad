/*
 * Dagger factory for FavoriteDestinationMapper: each get() calls
 * FavoriteLocationsModule.provideFavoriteDestinationDataMapper, which takes no inputs, and throws
 * NullPointerException if it returns null. create() just wraps the given module, so every get()
 * asks the module again.
 */
package app.di2;

import app.mapper.FavoriteDestinationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteDestinationDataMapperFactory implements Factory<FavoriteDestinationMapper> {
    public final FavoriteLocationsModule module;

    public FavoriteDestinationDataMapperFactory(FavoriteLocationsModule module) {
        this.module = module;
    }

    @Override
    public FavoriteDestinationMapper get() {
        return Preconditions.checkNotNull(
                module.provideFavoriteDestinationDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavoriteDestinationMapper> create(FavoriteLocationsModule module) {
        return new FavoriteDestinationDataMapperFactory(module);
    }
}
