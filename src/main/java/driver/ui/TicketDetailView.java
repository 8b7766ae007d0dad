/*
 * Declares void callbacks for loading toggles, a TicketDetail, a related RideHistory and an error
 * message.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.core.entity.TicketDetail;

public interface TicketDetailView {

    void showLoading();

    void hideLoading();

    void setTicketInfo(TicketDetail ticketDetail);

    void setRideHistoryInfo(RideHistory rideHistory);

    void showError(String message);
}
