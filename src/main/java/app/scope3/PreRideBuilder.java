/*
 * Yields a HomeComponent from the LoggedInComponent built by LoggedInBuilder. HomeBuilder,
 * CreditBuilder, MessagesBuilder and RevenueBuilder all name this builder as their parent.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.di.HomeComponent;
import app.di.LoggedInComponent;

public class PreRideBuilder extends ScopedComponent<HomeComponent, LoggedInComponent> {

    public PreRideBuilder(Context context) {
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
        return LoginRoute.SupportRoute.SupportActionRoute.SELF;
    }

    @Override
    public HomeComponent createComponent(LoggedInComponent parentComponent) {
        return parentComponent.preRideComponent().build();
    }
}
