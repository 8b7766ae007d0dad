/*
 * Builds the detailed-ticket component from the FaqComponent that FaqBuilder produces, which puts
 * it below FaqBuilder, LoggedInBuilder and RootScreenFactory. Both of its scopes lie in the
 * support-ticket route.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FaqComponent;
import app.subcomponent.TicketDetailedComponent;

public class TicketDetailedInfoBuilder extends ScopedComponent<TicketDetailedComponent, FaqComponent> {

    public TicketDetailedInfoBuilder(Context context) {
        super(context);
    }

    @Override
    public ScopedComponent<FaqComponent, ?> getParentComponentBuilder() {
        return new FaqBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return LoginRoute.SupportRoute.SupportTicketRoute.SELF;
    }

    @Override
    public Scope scope() {
        return LoginRoute.SupportRoute.SupportTicketRoute.TICKET_DETAILED_INFO;
    }

    @Override
    public TicketDetailedComponent createComponent(FaqComponent parentComponent) {
        return parentComponent.ticketDetailedComponent().build();
    }
}
