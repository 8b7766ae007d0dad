/*
 * Persists two values in AppPreferences through property delegates: the offset between server and
 * device clocks, and whether the widget permission prompt should be shown, which defaults to true.
 */
package app.repository

import app.drive.data.ServerTimeStore
import core.prefs.AppPreferences

class AppTimePreferences : ServerTimeStore {
    private val serverTimePref = AppPreferences.longPref("server_time")
    private val widgetPermissionPref =
            AppPreferences.booleanPref("shown_widget_permission", true)

    private var serverTimeDiff by serverTimePref
    private var shouldShowWidgetPermissionValue by widgetPermissionPref

    override fun getShouldShowWidgetPermission(): Boolean = shouldShowWidgetPermissionValue

    override fun setShouldShowWidgetPermission(shouldShow: Boolean) {
        shouldShowWidgetPermissionValue = shouldShow
    }

    override fun getDiffServerTime(): Long {
        return serverTimeDiff
    }

    /**
     * Stores server minus device time, e.g. server 10_000 and device 9_000 store 1_000; a null
     * time keeps the previous offset.
     */
    override fun saveDiffServerTime(serverTime: Long?) {
        serverTime?.let {
            serverTimeDiff = it - System.currentTimeMillis()
        }
    }

    /**
     * With an offset of 1_000, a server time of 10_000 becomes 9_000 on the device clock.
     */
    override fun syncServerTimeWithDevice(time: Long): Long {
        return time - serverTimeDiff
    }

}
