/*
 * Creates LoyaltyParentComponent from ProfileComponent, which ProfileBuilder provides.
 * IncentivesScreenFactory and MissionDialogScreenFactory then use this factory as their parent
 * builder.
 */
package app.scope3;

import android.content.Context;

import app.di.ProfileComponent;
import app.route.IncentiveRoute.IncentiveListRoute;
import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.LoyaltyParentComponent;

public class LoyaltyScreenFactory extends ScopedComponent<LoyaltyParentComponent, ProfileComponent> {
    public LoyaltyScreenFactory(Context context) { super(context);}
    @Override
    public ScopedComponent<ProfileComponent, ?> getParentComponentBuilder() {
        return new ProfileBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return IncentiveRoute.SELF;
    }

    @Override
    public Scope scope() {
        // IncentiveListRoute.SELF is the scope that those two children name as their parent scope;
        // here it sits under IncentiveRoute.SELF.
        return IncentiveListRoute.SELF;
    }

    @Override
    public LoyaltyParentComponent createComponent(ProfileComponent parent) {
        return parent.loyaltyComponent().build();
    }


}
