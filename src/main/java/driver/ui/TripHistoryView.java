/*
 * Declares void callbacks for a trip list, navigation to drive details or tickets, loading, errors
 * and completion notices.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.RideHistory;
import taxi.tap30.driver.viewmodel.TripHistoryViewModel;

public interface TripHistoryView {
    void hideLoading();

    /**
     * The wildcard lets a caller pass a list typed with any TripHistoryViewModel subtype directly.
     */
    void showTrips(List<? extends TripHistoryViewModel> rides);

    void showLoading();

    void loadFinished();

    void showError(String errorMessage);

    void navigateToDriveHistoryDetails(TripHistoryViewModel.DriveHistoryViewModel driveHistoryViewModel);

    void navigateToTickets(RideHistory rideHistory);

    void lastPageLoaded();

    void showDriveHasBeenCancelledMessage();
}
