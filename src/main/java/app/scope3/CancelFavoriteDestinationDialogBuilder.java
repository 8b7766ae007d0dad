/*
 * Builds the dialog-level component as a child of the favorite-locations component. Its parent
 * chain runs through FavoriteLocationsBuilder, HomeBuilder, PreRideBuilder, LoggedInBuilder and
 * RootScreenFactory.
 */
package app.scope3;

import android.content.Context;

import app.route.MainRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.CancelFavoriteDestinationDialogComponent;
import app.subcomponent.FavoriteLocationsComponent;

public final class CancelFavoriteDestinationDialogBuilder extends ScopedComponent<CancelFavoriteDestinationDialogComponent, FavoriteLocationsComponent> {
    public CancelFavoriteDestinationDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<FavoriteLocationsComponent, ?> getParentComponentBuilder() {
        return new FavoriteLocationsBuilder(getContext());
    }

    /**
     * Returns the same constant that FavoriteLocationsBuilder.scope() returns, so this builder's
     * parent scope matches its parent builder's own scope.
     */
    @Override
    public Scope parentScope() {
        return MainRoute.HomeRoute.SELF;
    }

    @Override
    public Scope scope() {
        return MainRoute.HomeRoute.HomeDialogRoute.SELF;
    }

    @Override
    public CancelFavoriteDestinationDialogComponent createComponent(FavoriteLocationsComponent parentComponent) {
        return parentComponent.cancelFavoriteDestinationDialogComponent().build();
    }
}
