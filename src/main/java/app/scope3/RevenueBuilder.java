/*
 * Builds the revenue component from the HomeComponent that PreRideBuilder creates.
 * PreRideBuilder's support-action route is its parent scope, and ProfileRoute.SELF is its own.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.route.ProfileRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.RevenueComponent;
import app.di.HomeComponent;

public class RevenueBuilder extends ScopedComponent<RevenueComponent, HomeComponent> {

    public RevenueBuilder(Context context) {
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
        return ProfileRoute.SELF;
    }

    @Override
    public RevenueComponent createComponent(HomeComponent parentComponent) {
        return parentComponent.revenueComponent().build();
    }
}
