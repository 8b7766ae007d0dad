package app.drive.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DeveloperSettingsInfo;
import taxi.tap30.driver.core.entity.DriverLocation;
import io.reactivex.Observable;

public interface DeveloperSettingsStore {
    Observable<DeveloperSettingsInfo> observeUserDeveloperSettings();
    void setUserDeveloperSettings(DeveloperSettingsInfo userSettings);
    DeveloperSettingsInfo getUserDeveloperSettingsInfo();
    Object approveDriver(int id, Continuation<? super Unit> $completion);
    /**
     * Two separate checks: whether a mock location is configured, and whether the app has mock
     * location access.
     */
    boolean isMockLocationConfigured();
    boolean hasMockLocationAccess();
    void setUserMockLocation(DriverLocation driverLocation);
}
