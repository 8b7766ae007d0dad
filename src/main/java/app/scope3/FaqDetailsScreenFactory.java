/*
 * Creates FaqDetailsComponent from FaqComponent, which FaqBuilder supplies, and binds it to
 * SupportTicketRoute.DETAILED_QUESTIONS under SupportTicketRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute.SupportRoute.SupportTicketRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.FaqComponent;
import app.subcomponent.FaqDetailsComponent;

public class FaqDetailsScreenFactory extends ScopedComponent<FaqDetailsComponent, FaqComponent> {
    public FaqDetailsScreenFactory(Context context) {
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
        // Shares SupportTicketRoute.SELF as parent scope with the answer, new-ticket and
        // ticket-history factories; only this child scope and the subcomponent builder differ.
        return SupportTicketRoute.DETAILED_QUESTIONS;
    }

    @Override
    public FaqDetailsComponent createComponent(FaqComponent parent) {
        return parent.faqDetailsComponent().build();
    }

}
