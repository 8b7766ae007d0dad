/*
 * Declares void callbacks for adding Ticket lists, end and empty states, errors and loading
 * toggles.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.Ticket;

public interface TicketListView {
    void showLoading();

    void addTickets(List<Ticket> tickets);

    void showError(String message);

    void lastPageLoaded();

    void showEmpty();

    void hideLoading();

    void loadFinished();
}
