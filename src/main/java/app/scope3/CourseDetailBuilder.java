/*
 * Creates the course-detail component from the ControllerComponent that TutorialBuilder produces.
 * TutorialBuilder's scope is its parent scope, and the nested item route is its own scope.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.ControllerComponent;
import app.subcomponent.CourseDetailComponent;

public class CourseDetailBuilder extends ScopedComponent<CourseDetailComponent, ControllerComponent> {

    public CourseDetailBuilder(Context context) {
        super(context);
    }

    /**
     * Makes a new TutorialBuilder on each call with this builder's context; the chain continues
     * through ProfileBuilder and LoggedInBuilder.
     */
    @Override
    public ScopedComponent<ControllerComponent, ?> getParentComponentBuilder() {
        return new TutorialBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return IncentiveRoute.IncentiveLevelRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveRoute.IncentiveLevelRoute.IncentiveLevelItemRoute.SELF;
    }

    @Override
    public CourseDetailComponent createComponent(ControllerComponent parentComponent) {
        return parentComponent.courseDetailComponent().build();
    }
}
