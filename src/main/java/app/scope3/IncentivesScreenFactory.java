/*
 * Creates IncentivesComponent from LoyaltyParentComponent, which LoyaltyScreenFactory builds from
 * ProfileComponent via ProfileBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute.IncentiveListRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.IncentivesComponent;
import app.subcomponent.LoyaltyParentComponent;

public class IncentivesScreenFactory extends ScopedComponent<IncentivesComponent, LoyaltyParentComponent> {
    public IncentivesScreenFactory(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<LoyaltyParentComponent, ?> getParentComponentBuilder() {
        return new LoyaltyScreenFactory(getContext());
    }


    @Override
    public Scope parentScope() {
        // IncentiveListRoute.SELF is LoyaltyScreenFactory's own scope, so the parent scope matches
        // the parent builder. This child takes IncentiveListRoute.INCENTIVES, while
        // MissionDialogScreenFactory takes MISSION under the same parent.
        return IncentiveListRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveListRoute.INCENTIVES;
    }

    @Override
    public IncentivesComponent createComponent(LoyaltyParentComponent parent) {
        return parent.incentivesComponent().build();
    }
}
