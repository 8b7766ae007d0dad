/*
 * Creates the logged-in component from the RootComponent supplied by RootScreenFactory. It is the
 * parent builder for FaqBuilder, PreRideBuilder, ProfileBuilder, SplashBuilder and
 * TransactionsBuilder.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.LoggedInComponent;
import app.di.RootComponent;

public class LoggedInBuilder extends ScopedComponent<LoggedInComponent, RootComponent> {

    public LoggedInBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<RootComponent, ?> getParentComponentBuilder() {
        return new RootScreenFactory(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SELF;
    }

    @Override
    public LoggedInComponent createComponent(RootComponent parentComponent) {
        return parentComponent.loggedInComponent().build();
    }
}
