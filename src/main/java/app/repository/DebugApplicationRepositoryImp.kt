/*
 * Sends the current debug log to the debug API on each logLocation call, but only while
 * isDebugLoggingEnabled is set, and it starts false.
 */
package app.repository

import android.content.Context
import app.drive.data.LocationLogger
import app.driver.diagnostics.DriverLogKeys
import taxi.tap30.api.DebugApi

class DebugApplicationRepositoryImp(
        private val debugApi: DebugApi,
        private val context: Context
): LocationLogger {
     var isDebugLoggingEnabled = false

    override suspend fun logLocation() {
        if (isDebugLoggingEnabled) debugApi.logDriverLocation(DriverLogKeys.DebugPrefs.getCurrentDebugLog(context))
    }
}
