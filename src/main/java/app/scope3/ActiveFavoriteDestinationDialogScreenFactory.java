/*
 * Creates the ActiveFavoriteDestinationComponent as a child of FavoriteLocationsComponent.
 * FavoriteLocationsBuilder builds the parent, and the scope pair places the child under
 * HomeRoute.SELF at HomeNestedRoute.SELF. createComponent only calls the parent's
 * activeFavoriteDestinationDialogComponent builder.
 */
package app.scope3;

import android.content.Context;

import app.route.MainRoute.HomeRoute.HomeNestedRoute;
import app.route.MainRoute.HomeRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import kotlin.jvm.internal.Intrinsics;
import app.subcomponent.ActiveFavoriteDestinationComponent;
import app.subcomponent.FavoriteLocationsComponent;

public final class ActiveFavoriteDestinationDialogScreenFactory extends ScopedComponent<ActiveFavoriteDestinationComponent, FavoriteLocationsComponent> {
    public ActiveFavoriteDestinationDialogScreenFactory(Context context) {
        super(context);
        // The null check runs after super(context) because Java requires the super call to come
        // first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Scope parentScope() {
        return HomeRoute.SELF;
    }

    @Override
    public Scope scope() {
        return HomeNestedRoute.SELF;
    }

    @Override
    public ActiveFavoriteDestinationComponent createComponent(FavoriteLocationsComponent favoriteLocationsComponent) {
        // Fails fast on a null parent before its subcomponent builder is reached; the label
        // reports the parameter as parentComponent.
        Intrinsics.checkParameterIsNotNull(favoriteLocationsComponent, "parentComponent");
        ActiveFavoriteDestinationComponent activeFavoriteDestinationComponent = favoriteLocationsComponent.activeFavoriteDestinationDialogComponent().build();
        return activeFavoriteDestinationComponent;
    }

    @Override
    public ScopedComponent<FavoriteLocationsComponent, ?> getParentComponentBuilder() {
        return new FavoriteLocationsBuilder(getContext());
    }
}
