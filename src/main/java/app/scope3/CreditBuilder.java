/*
 * Derives the credit component from the HomeComponent that PreRideBuilder creates. It is scoped to
 * the navigation route nested inside PreRideBuilder's own support-action scope.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.CreditComponent;
import app.di.HomeComponent;

public class CreditBuilder extends ScopedComponent<CreditComponent, HomeComponent> {

    public CreditBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }

    /**
     * Equals PreRideBuilder.scope(), since both return SupportActionRoute.SELF, which keeps the
     * child and parent scopes paired.
     */
    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SupportActionRoute.SupportNavigationRoute.SELF;
    }

    @Override
    public CreditComponent createComponent(HomeComponent parentComponent) {
        return parentComponent.creditComponent().build();
    }
}
