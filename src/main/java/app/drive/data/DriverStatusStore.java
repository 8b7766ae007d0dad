/*
 * Holds driver status and the loading, offline-dialog and survey flags. Each can be read as a
 * kotlinx Flow and also synchronously, and each has its own setter. Logout changes are delivered
 * on a ReceiveChannel.
 */
package app.drive.data;

import taxi.tap30.driver.core.entity.DriverStatus;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

public interface DriverStatusStore {
    Flow<DriverStatus> getDriverStatus();
    Flow<Boolean> isLoadingOnlineStatusFlow();
    void updateStatus(DriverStatus status);
    /**
     * Takes a whole DriverStatus, not a Boolean, even though the matching loading reads return
     * Boolean.
     */
    void updateLoadingOnlineStatus(DriverStatus status);
    boolean hasOnlineStatus();
    DriverStatus getOnlineStatus();
    boolean isLoadingOnlineStatus();
    Flow<Boolean> isOfflineDialogDisplayOpenFlow();
    void updateOfflineDialogDisplayStatus(boolean isOpen);
    boolean isOfflineDialogDisplayOpen();
    ReceiveChannel<Boolean> logoutStateChanged();
    void userLoggedOut();
    void updateSurveyOpenStatus(boolean isOpen);
    Flow<Boolean> isSurveyOpenFlow();
    boolean isSurveyOpen();
    void clearCache();
}
