/*
 * Declares app-wide state: Rx Single queries for version, GMS and feature data, channels streaming
 * application events and lifecycle state, and settable map style and SOS data.
 */
package app.drive.data

import io.reactivex.Single
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.driver.core.entity.AppLifecyleState
import taxi.tap30.driver.core.entity.AppVersionInfo
import taxi.tap30.driver.core.entity.ApplicationEvent
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.GmsVersionInfo
import taxi.tap30.driver.core.entity.MapStyle
import taxi.tap30.driver.core.entity.PackageNameIssueHelper
import taxi.tap30.driver.core.entity.SosData

interface AppStateRepository {
    /**
     * Events sent through sendApplicationEvent are read here as a channel.
     */
    fun applicationEvents(): ReceiveChannel<ApplicationEvent>
    fun getGmsVersionInfo(): Single<GmsVersionInfo>
    
    fun getAppVersionInfo(): Single<List<AppVersionInfo>>
    fun getEnabledFeatures(): Single<EnabledFeatures>
    val mapStyle: MapStyle
    /**
     * Takes a nullable style, so null is accepted as well as a MapStyle.
     */
    fun setMapStyleMocking(style: MapStyle?)
    fun sendApplicationEvent(event: ApplicationEvent)
    suspend fun updateDeviceInfo(deviceInfo: DeviceInfo)
    /**
     * Lifecycle state is pushed with updateAppLifecycleState and read back as a stream here.
     */
    val appLifecycleState: ReceiveChannel<AppLifecyleState>
    fun updateAppLifecycleState(state: AppLifecyleState)
    /**
     * Reporting the package name issue emits one helper value or fails.
     */
    fun reportPackageNameIssue(): Single<PackageNameIssueHelper>
    /**
     * Being var, it must support writing as well as reading.
     */
    var sosData: SosData
}
