/*
 * Receives the RideHistory that TicketRideSelectionController reports as selected.
 */
package ticket.submit;

import taxi.tap30.driver.core.entity.RideHistory;

public interface RideHistorySelectionListener {

    void onItemSelected(RideHistory rideHistory);
}
