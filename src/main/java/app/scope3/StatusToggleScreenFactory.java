/*
 * Creates StatusToggleComponent from HomeComponent, which PreRideBuilder supplies, at
 * SupportActionRoute.STATUS_TOGGLE under SupportActionRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.HomeComponent;
import app.route.LoginRoute.SupportRoute.SupportActionRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.StatusToggleComponent;

public class StatusToggleScreenFactory extends ScopedComponent<StatusToggleComponent, HomeComponent> {
    public StatusToggleScreenFactory(Context context) { super(context);}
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
        // STATUS_TOGGLE is a member of SupportActionRoute, the same route that serves as parent
        // scope, as LOYALTY_REGISTER is in LoyaltyRegisterScreenFactory.
        return SupportActionRoute.STATUS_TOGGLE;
    }

    @Override
    public StatusToggleComponent createComponent(HomeComponent parent) {
        return parent.statusToggleComponent().build();
    }


}
