/*
 * Creates TicketHistoryComponent from FaqComponent, which FaqBuilder provides, and binds it to
 * SupportTicketRoute.TICKET_HISTORY under SupportTicketRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute.SupportRoute.SupportTicketRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FaqComponent;
import app.subcomponent.TicketHistoryComponent;

public class TicketHistoryScreenFactory extends ScopedComponent<TicketHistoryComponent, FaqComponent> {
    public TicketHistoryScreenFactory(Context context) {
        super(context);
    }
    @Override
    public ScopedComponent<FaqComponent, ?> getParentComponentBuilder() {
        return new FaqBuilder(getContext());
    }

    @Override
    public Scope parentScope() {
        return SupportTicketRoute.SELF;
    }

    @Override
    public Scope scope() {
        // TICKET_HISTORY keeps this child separate from the ANSWER, DETAILED_QUESTIONS and
        // NEW_TICKET children, which share the same parent and builder.
        return SupportTicketRoute.TICKET_HISTORY;
    }

    @Override
    public TicketHistoryComponent createComponent(FaqComponent parent) {
        // No module or null check comes before build().
        return parent.ticketHistoryComponent().build();
    }

}
