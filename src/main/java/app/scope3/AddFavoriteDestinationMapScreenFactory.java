/*
 * Creates AddFavoriteDestinationMapComponent as a child of FavoriteLocationsComponent, which
 * FavoriteLocationsBuilder provides; parentScope and scope tie the pair to HomeRoute.SELF and
 * HomeSubRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.route.MainRoute.HomeRoute;
import app.route.MainRoute.HomeRoute.HomeSubRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.AddFavoriteDestinationMapComponent;
import app.subcomponent.FavoriteLocationsComponent;

public class AddFavoriteDestinationMapScreenFactory  extends ScopedComponent<AddFavoriteDestinationMapComponent, FavoriteLocationsComponent> {
    public AddFavoriteDestinationMapScreenFactory(Context context) { super(context);}

    @Override
    public ScopedComponent<FavoriteLocationsComponent, ?> getParentComponentBuilder() {
        return new FavoriteLocationsBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return HomeRoute.SELF;
    }

    @Override
    public Scope scope() {
        return HomeSubRoute.SELF;
    }

    @Override
    public AddFavoriteDestinationMapComponent createComponent(FavoriteLocationsComponent parent) {
        // No Intrinsics check comes before the call, so a null parent fails with a
        // NullPointerException on the builder call itself.
        return parent.addFavoriteDestinationMapComponent().build();
    }


}
