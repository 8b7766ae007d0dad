/*
 * Builds the FAQ component under the logged-in component. Its own scope is the support-ticket
 * route, and its parent scope is the support route, which is LoggedInBuilder's own scope.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FaqComponent;
import app.di.LoggedInComponent;

public class FaqBuilder extends ScopedComponent<FaqComponent, LoggedInComponent> {

    public FaqBuilder(Context context) {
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
        return LoginRoute.SupportRoute.SupportTicketRoute.SELF;
    }

    /**
     * TicketDetailedInfoBuilder names this builder as its parent, so the FaqComponent it builds
     * from is produced here.
     */
    @Override
    public FaqComponent createComponent(LoggedInComponent parentComponent) {
        return parentComponent.faqComponent().build();
    }
}
