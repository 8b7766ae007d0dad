/*
 * Passes a TicketsPresenter provider to a TicketHistoryController. injectMembers puts the provider
 * itself into the controller's presenterFactory field, leaving presenter creation to later calls.
 * It throws a NullPointerException for a null controller.
 */
package app.injection2;

import dagger.MembersInjector;
import app.presenter.TicketsPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.TicketHistoryController;

public final class TicketHistoryMembersInjector implements MembersInjector<TicketHistoryController> {
    public final Provider<TicketsPresenter> presenterProvider;

    public TicketHistoryMembersInjector(Provider<TicketsPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<TicketHistoryController> create(Provider<TicketsPresenter> provider) {
        return new TicketHistoryMembersInjector(provider);
    }

    @Override
    public void injectMembers(TicketHistoryController ticketHistoryController) {
        if (ticketHistoryController != null) {
            ticketHistoryController.presenterFactory = this.presenterProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
