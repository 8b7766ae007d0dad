/*
 * Creates AnswerComponent from FaqComponent, which FaqBuilder builds; the child is bound to
 * SupportTicketRoute.ANSWER under SupportTicketRoute.SELF.
 */
package app.scope3;

import android.content.Context;

import app.route.LoginRoute.SupportRoute.SupportTicketRoute;
import app.scope2.Scope;
import app.scope2.ScopedComponent;
import app.subcomponent.AnswerComponent;
import app.subcomponent.FaqComponent;

public class AnswerScreenFactory extends ScopedComponent<AnswerComponent, FaqComponent> {
    public AnswerScreenFactory(Context context) {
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
        // ANSWER is one of four SupportTicketRoute values used by these FaqComponent children,
        // alongside DETAILED_QUESTIONS, NEW_TICKET and TICKET_HISTORY.
        return SupportTicketRoute.ANSWER;
    }

    @Override
    public AnswerComponent createComponent(FaqComponent parent) {
        return parent.answerComponent().build();
    }


}
