/*
 * Creates NewTicketComponent from FaqComponent, which FaqBuilder supplies, at
 * SupportTicketRoute.NEW_TICKET under SupportTicketRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute.SupportRoute.SupportTicketRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FaqComponent;
import app.subcomponent.NewTicketComponent;

public class NewTicketScreenFactory extends ScopedComponent<NewTicketComponent, FaqComponent> {
    public NewTicketScreenFactory(Context context) { super(context);}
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
        return SupportTicketRoute.NEW_TICKET;
    }        @Override
    public NewTicketComponent createComponent(FaqComponent parent) {
        // Only builds the parent's newTicketComponent subcomponent; no module or null check is
        // added, so a null parent fails on this call.
        return parent.newTicketComponent().build();
    }
}
