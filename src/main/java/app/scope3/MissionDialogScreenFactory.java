/*
 * Creates MissionDialogComponent from LoyaltyParentComponent, which LoyaltyScreenFactory builds,
 * and binds it to IncentiveListRoute.MISSION.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute.IncentiveListRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.LoyaltyParentComponent;
import app.subcomponent.MissionDialogComponent;

public class MissionDialogScreenFactory extends ScopedComponent<MissionDialogComponent, LoyaltyParentComponent> {
    public MissionDialogScreenFactory(Context context) { super(context);}


    @Override
    public ScopedComponent<LoyaltyParentComponent, ?> getParentComponentBuilder() {
        return new LoyaltyScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        // IncentiveListRoute.SELF equals LoyaltyScreenFactory.scope(), which keeps the parent
        // scope and the parent builder on one route. IncentivesScreenFactory shares this parent
        // but uses INCENTIVES as its own scope.
        return IncentiveListRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveListRoute.MISSION;
    }

    @Override
    public MissionDialogComponent createComponent(LoyaltyParentComponent parent) {
        return parent.missionDialogComponent().build();
    }


}
