package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.AppLifecyleState;
import taxi.tap30.driver.core.entity.AppVersionInfo;
import taxi.tap30.driver.core.entity.ApplicationEvent;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.EnabledFeatures;
import taxi.tap30.driver.core.entity.GmsVersionInfo;
import taxi.tap30.driver.core.entity.MapStyle;
import taxi.tap30.driver.core.entity.PackageNameIssueHelper;
import taxi.tap30.driver.core.entity.SosData;
import kotlinx.coroutines.channels.ReceiveChannel;

public interface AppStateRepository {
    ReceiveChannel<ApplicationEvent> applicationEvents();
    Single<GmsVersionInfo> getGmsVersionInfo();
    
    Single<List<AppVersionInfo>> getAppVersionInfo();
    Single<EnabledFeatures> getEnabledFeatures();
    MapStyle getMapStyle();
    void setMapStyleMocking(MapStyle style);
    void sendApplicationEvent(ApplicationEvent event);
    /**
     * Suspending: returns the result or the suspension marker, and completes with Unit through the
     * continuation.
     */
    Object updateDeviceInfo(DeviceInfo deviceInfo, Continuation<? super Unit> $completion);
    /**
     * Lifecycle state is pushed with updateAppLifecycleState and read back as a stream here.
     */
    ReceiveChannel<AppLifecyleState> getAppLifecycleState();
    void updateAppLifecycleState(AppLifecyleState state);
    /**
     * Reporting the package name issue emits one helper value or fails.
     */
    Single<PackageNameIssueHelper> reportPackageNameIssue();
    void setSosData(SosData sosData);
    SosData getSosData();
}
