package app.subcomponent;

import taxi.tap30.driver.ui.controller.FaqController;

/**
 * Injects FaqController and exposes builders for the answer, FAQ details, new ticket, ticket history
 * and detailed ticket screens.
 */
public interface FaqComponent {

    void injectTo(FaqController controller);

    AnswerComponent.Builder answerComponent();

    FaqDetailsComponent.Builder faqDetailsComponent();

    NewTicketComponent.Builder newTicketComponent();

    TicketHistoryComponent.Builder ticketHistoryComponent();

    TicketDetailedComponent.Builder ticketDetailedComponent();

    interface Builder {

        FaqComponent build();
    }
}
