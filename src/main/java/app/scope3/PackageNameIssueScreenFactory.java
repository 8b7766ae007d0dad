/*
 * Creates PackageNameIssueComponent from ProfileComponent, which ProfileBuilder supplies, and
 * binds it to IncentiveMissionRoute.SELF under IncentiveRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.ProfileComponent;
import app.route.IncentiveRoute.IncentiveMissionRoute;
import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.PackageNameIssueComponent;

public class PackageNameIssueScreenFactory extends ScopedComponent<PackageNameIssueComponent, ProfileComponent> {
    public PackageNameIssueScreenFactory(Context context) {
        super(context);
    }
    @Override
    public ScopedComponent<ProfileComponent, ?> getParentComponentBuilder() {
        return new ProfileBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        // IncentiveRoute.SELF is the parent scope shared with LoyaltyScreenFactory,
        // SettingScreenFactory and TripHistoryScreenFactory, all of which also use ProfileBuilder.
        return IncentiveRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveMissionRoute.SELF;
    }

    @Override
    public PackageNameIssueComponent createComponent(ProfileComponent parent) {
        // Builds the subcomponent with no extra module.
        return parent.packageNameIssueComponent().build();
    }


}
