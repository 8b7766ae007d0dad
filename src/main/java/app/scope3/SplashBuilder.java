/*
 * Creates the splash component under the LoggedInComponent from LoggedInBuilder. LoggedInBuilder's
 * support route is its parent scope, and that route's SPLASH entry is its own scope.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.LoggedInComponent;
import app.di.SplashComponent;

public class SplashBuilder extends ScopedComponent<SplashComponent, LoggedInComponent> {

    public SplashBuilder(Context context) {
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
        return LoginRoute.SupportRoute.SPLASH;
    }

    @Override
    public SplashComponent createComponent(LoggedInComponent parentComponent) {
        return parentComponent.splashComponent().build();
    }
}
