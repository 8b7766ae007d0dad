/*
 * Creates the loyalty-level component from a LoyaltyParentComponent obtained through
 * LoyaltyScreenFactory. The incentive-list route is its parent scope, and that route's
 * LOYALTY_LEVEL entry is its own scope.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.LoyaltyLevelComponent;
import app.subcomponent.LoyaltyParentComponent;

public class LoyaltyLevelBuilder extends ScopedComponent<LoyaltyLevelComponent, LoyaltyParentComponent> {

    public LoyaltyLevelBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<LoyaltyParentComponent, ?> getParentComponentBuilder() {
        return new LoyaltyScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        return IncentiveRoute.IncentiveListRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveRoute.IncentiveListRoute.LOYALTY_LEVEL;
    }

    @Override
    public LoyaltyLevelComponent createComponent(LoyaltyParentComponent parentComponent) {
        return parentComponent.loyaltyLevelComponent().build();
    }
}
