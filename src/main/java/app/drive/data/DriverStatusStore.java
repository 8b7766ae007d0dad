package app.drive.data;

import taxi.tap30.driver.core.entity.DriverStatus;

public interface DriverStatusStore {
    XNG.XTU_2<DriverStatus> getDriverStatus();
    XNG.XTU_2<Boolean> isLoadingOnlineStatusFlow();
    void updateStatus(DriverStatus status);
    void updateLoadingOnlineStatus(DriverStatus status);
    /**
     * Check hasOnlineStatus before calling getOnlineStatus; this contract does not say what the
     * getter returns when no online status exists.
     */
    boolean hasOnlineStatus();
    DriverStatus getOnlineStatus();
    boolean isLoadingOnlineStatus();
    XNG.XTU_2<Boolean> isOfflineDialogDisplayOpenFlow();
    void updateOfflineDialogDisplayStatus(boolean isOpen);
    boolean isOfflineDialogDisplayOpen();
    TKF.WGR_2<Boolean> logoutStateChanged();
    void userLoggedOut();
    void updateSurveyOpenStatus(boolean isOpen);
    XNG.XTU_2<Boolean> isSurveyOpenFlow();
    boolean isSurveyOpen();
    void clearCache();
}
