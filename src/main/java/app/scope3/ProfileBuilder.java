/*
 * Builds the ProfileComponent from the LoggedInComponent. LoggedInBuilder's support route is its
 * parent scope and IncentiveRoute.SELF is its own; ProfileInfoBuilder and TutorialBuilder build on
 * it.
 */
package app.scope3;

import android.content.Context;

import app.route.IncentiveRoute;
import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.LoggedInComponent;
import app.di.ProfileComponent;

public class ProfileBuilder extends ScopedComponent<ProfileComponent, LoggedInComponent> {

    public ProfileBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<LoggedInComponent, ?> getParentComponentBuilder() {
        return new LoggedInBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SELF;
    }

    @Override
    public Scope scope() {
        return IncentiveRoute.SELF;
    }

    @Override
    public ProfileComponent createComponent(LoggedInComponent parentComponent) {
        return parentComponent.profileComponent().build();
    }
}
