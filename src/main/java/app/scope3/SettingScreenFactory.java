/*
 * Creates SettingComponent from ProfileComponent, which ProfileBuilder provides, and ties it to
 * IncentiveInfoRoute.SELF under IncentiveRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.di.ProfileComponent;
import app.route.IncentiveRoute.IncentiveInfoRoute;
import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.SettingComponent;

public class SettingScreenFactory extends ScopedComponent<SettingComponent, ProfileComponent> {
    public SettingScreenFactory(Context context) {
        super(context);
    }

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
        // IncentiveInfoRoute.SELF sets this child apart from the other ProfileComponent children
        // under IncentiveRoute.SELF, which use IncentiveListRoute, IncentiveGroupRoute and
        // IncentiveMissionRoute.
        return IncentiveInfoRoute.SELF;
    }

    @Override
    public SettingComponent createComponent(ProfileComponent parent) {
        return parent.settingComponent().build();
    }


}
