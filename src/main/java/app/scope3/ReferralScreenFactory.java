/*
 * Creates ReferralComponent from HomeComponent, which PreRideBuilder supplies; the child is tied
 * to DialogRoute.SELF under SupportActionRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.HomeComponent;
import app.di.ReferralComponent;
import app.route.DialogRoute;
import app.route.LoginRoute.SupportRoute.SupportActionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;

public class ReferralScreenFactory extends ScopedComponent<ReferralComponent, HomeComponent> {
    public ReferralScreenFactory(Context applicationContext) {
        super(applicationContext);
    }
    @Override
    public ScopedComponent<HomeComponent, ?> getParentComponentBuilder() {
        return new PreRideBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return SupportActionRoute.SELF;
    }

    @Override
    public Scope scope() {
        // DialogRoute.SELF is a top-level route in app.route rather than a member of
        // SupportActionRoute, so the child scope is not nested inside the declared parent scope.
        return DialogRoute.SELF;
    }

    @Override
    public ReferralComponent createComponent(HomeComponent parent) {
        return parent.referralComponent().build();
    }
}
