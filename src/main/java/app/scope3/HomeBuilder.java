/*
 * The type arguments make MainComponent the product and HomeComponent the parent, and
 * PreRideBuilder supplies that parent. FavoriteLocationsBuilder and InboxBuilder both name this
 * builder as their parent.
 */
package app.scope3;

import android.content.Context;

import app.di2.HomeModule;
import app.route.LoginRoute;
import app.route.MainRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.HomeComponent;
import app.di.MainComponent;

public class HomeBuilder extends ScopedComponent<MainComponent, HomeComponent> {

    public HomeBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return MainRoute.SELF;
    }

    @Override
    public MainComponent createComponent(HomeComponent parentComponent) {
        return parentComponent
                .homeComponent()
                .module(new HomeModule())
                .build();
    }
}
