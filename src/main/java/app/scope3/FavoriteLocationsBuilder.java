/*
 * Produces the favorite-locations component from the MainComponent that HomeBuilder yields.
 * CancelFavoriteDestinationDialogBuilder in turn uses this builder as its parent.
 */
package app.scope3;

import android.content.Context;

import app.di2.FavoriteLocationsModule;
import app.route.MainRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FavoriteLocationsComponent;
import app.di.MainComponent;

public class FavoriteLocationsBuilder extends ScopedComponent<FavoriteLocationsComponent, MainComponent> {

    public FavoriteLocationsBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<MainComponent, ?> getParentComponentBuilder() {
        return new HomeBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return MainRoute.SELF;
    }

    @Override
    public Scope scope() {
        return MainRoute.HomeRoute.SELF;
    }

    @Override
    public FavoriteLocationsComponent createComponent(MainComponent parentComponent) {
        return parentComponent.favoriteLocationsComponent().module(new FavoriteLocationsModule()).build();
    }
}
