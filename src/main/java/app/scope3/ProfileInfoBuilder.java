/*
 * Creates the profile-info component under the ProfileComponent that ProfileBuilder supplies. It
 * is scoped to the incentive-detail route beneath ProfileBuilder's IncentiveRoute scope.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.ProfileInfoComponent;
import app.di.ProfileComponent;

public class ProfileInfoBuilder extends ScopedComponent<ProfileInfoComponent, ProfileComponent> {

    public ProfileInfoBuilder(Context context) {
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
        return IncentiveRoute.IncentiveDetailRoute.SELF;
    }

    @Override
    public ProfileInfoComponent createComponent(ProfileComponent parentComponent) {
        return parentComponent.profileInfoComponent().build();
    }
}
