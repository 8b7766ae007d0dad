/*
 * Yields a ControllerComponent from the ProfileComponent that ProfileBuilder builds, scoped to the
 * incentive-level route. CourseDetailBuilder uses this builder as its parent and this route as its
 * parent scope.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.ControllerComponent;
import app.di.ProfileComponent;

public class TutorialBuilder extends ScopedComponent<ControllerComponent, ProfileComponent> {

    public TutorialBuilder(Context context) {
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
        return IncentiveRoute.IncentiveLevelRoute.SELF;
    }

    @Override
    public ControllerComponent createComponent(ProfileComponent parentComponent) {
        return parentComponent.tutorialComponent().build();
    }

}
