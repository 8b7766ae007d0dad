/*
 * Provides synchronous DeviceInfo reads and a setter, plus a Completable token update that signals
 * only completion or error.
 */
package app.drive.data;

import taxi.tap30.driver.core.entity.DeviceInfo;
import io.reactivex.Completable;

public interface DeviceInfoStore {
    DeviceInfo getDeviceInfo();

    DeviceInfo getSavedDeviceInfo();

    void setSavedDeviceInfo(DeviceInfo deviceInfo);

    Completable updateCloudMessagingToken(String fcm);

    String getGoogleAdId();
}
