/*
 * Creates AddFavoriteDestinationDetailsComponent from FavoriteLocationsComponent. It shares the
 * parent builder and the HomeRoute.SELF parent scope with
 * ActiveFavoriteDestinationDialogScreenFactory and AddFavoriteDestinationMapScreenFactory, and
 * differs only in its own scope and subcomponent builder.
 */
package app.scope3;

import android.content.Context;

import app.route.MainRoute.HomeRoute;
import app.route.MainRoute.HomeRoute.HomeTabRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.AddFavoriteDestinationDetailsComponent;
import app.subcomponent.FavoriteLocationsComponent;

public class AddFavoriteDestinationDetailsScreenFactory extends ScopedComponent<AddFavoriteDestinationDetailsComponent, FavoriteLocationsComponent> {
    public AddFavoriteDestinationDetailsScreenFactory(Context context) { super(context);}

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
        // HomeTabRoute.SELF keeps this child apart from its siblings, which use
        // HomeNestedRoute.SELF and HomeSubRoute.SELF.
        return HomeTabRoute.SELF;
    }

    @Override
    public AddFavoriteDestinationDetailsComponent createComponent(FavoriteLocationsComponent parent) {
        return parent.addFavoriteDestinationDetailsComponent().build();
    }


}
