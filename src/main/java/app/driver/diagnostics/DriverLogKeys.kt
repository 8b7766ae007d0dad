/*
 * Defines string constants that serve as event keys for driver logging, and a DebugPrefs object
 * that gathers diagnostic data for a LogDriverLocationRequest. Callers write timestamps, statuses
 * and ids through the delegated properties and push locations into an in-memory buffer with
 * addLocation. getCurrentDebugLog then packs all of it into one request and empties the buffer, so
 * each buffered location is handed out in only one request.
 */
package app.driver.diagnostics

import android.content.Context
import app.dto.DriverLocationDto
import core.prefs.intPref
import core.prefs.longPref
import core.prefs.stringPref
import taxi.tap30.driver.core.api.LogDriverLocationRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keys used to log different actions of the Driver.
 * */
class DriverLogKeys {
    /**
     * These keys live in the companion, so callers use them as DriverLogKeys.NAME; const entries
     * are inlined as compile-time strings at each use site.
     */
    companion object {

        /** Android Services */
        const val FCM_LATE_RECEPTION = "fcm_late_reception"
        const val FUSED_API_CONNECTION_STATUS = "fused_api_connection_status"
        const val GOOGLE_PLAY_SERVICES_STATE = "google_play_services_state"

        /** NavItems Event */
        const val REFERRAL_NAVIGATION_ITEM = "referral_navigation_item"
        const val PROFILE_NAVIGATION_ITEM = "profile_navigation_item"
        const val MESSAGE_NAVIGATION_ITEM = "message_navigation_item"
        const val REVENUE_NAVIGATION_ITEM = "revenue_navigation_item"
        const val HOME_NAVIGATION_ITEM = "home_navigation_item"

        /** special logs */
        const val INIT_ERROR = "init_error"
        const val UNINITIALIZED_LATEINIT = "uninitialized_lateinit"
        const val FORCE_UPDATE = "force_update"
        const val OPTIONAL_UPDATE = "optional_update"
        const val REPEATED_RIDE_PROPOSAL = "repeated_ride_proposal"
        const val FULL_SCREEN_DIALOG_TYPE_MISMATCH = "full_screen_dialog_type_mismatch"
        const val SHOW_RIDE_GUIDE = "show_ride_guide"
        /**
         * Unlike the other keys, this value is upper case, so it does not match the lower-case
         * pattern used elsewhere.
         */
        const val RE_ROUTE_BUTTON_CLICKED = "RE_ROUTE_BUTTON_CLICKED"
        const val CALL_SUPPORT = "call_support"

        /** DaltaTia */
        const val RIDE_PROPOSAL_RECEPTION_WHEN_OFFLINE = "ride_proposal_reception_when_offline"
        const val RIDE_PROPOSAL_RECEPTION_DURING_RIDE = "ride_proposal_reception_during_ride"
        const val NULL_ACTIVITY_IN_RIDE_PROPOSAL = "null_activity_in_ride_proposal"
        const val MARKERS_CONTAINER_IS_NULL_IN_RIDE_PROPOSAL =
            "markers_container_is_null_in_ride_proposal"
        const val RIDE_PROPOSAL_BUTTON_TOUCHED = "ride_proposal_button_touched"
        const val RIDE_PROPOSAL_BUTTON_ACCEPT = "ride_proposal_button_accept"
        const val RIDE_PROPOSAL_MAP_TOUCHED = "ride_proposal_map_touched"

        /**
         * Declared as a plain val rather than const, so it is read through the companion getter
         * and cannot be used where a compile-time constant is required.
         */
        val PASSENGER_CALL = "passenger_call"

        val CANCEL_RIDE_BUTTON_CLICKED = "cancel_ride_button_clicked"

        /** Driver States */
        const val ONLINE_STATUS_INCONSISTENCY = "online_status_inconsistency"

        const val SAME_ORIGIN_AND_DRIVER_LOCATION = "same_origin_and_driver_location"

        const val INIT_RETRY_BUTTON_UNACCEPTABLE_STATE = "init_retry_button_unacceptable_state"

        const val SELECTED_CANCEL_ITEM = "selected_cancel_item"

        /** Message */
        const val DISMISSED_IN_RIDE_MESSAGE = "dismissed_in_ride_messages"

        const val DRIVE_PROPOSAL_RECEIPT_EXCEPTION = "drive_proposal_receipt_exception"

        /** Presenters */
        const val PRESENTER_NOT_INITIALIZED = "presenter_not_initialized"
    }

        /**
         * DebugPrefs is nested in DriverLogKeys but not in its companion, so callers reach it as
         * DriverLogKeys.DebugPrefs.
         */
        object DebugPrefs {

            /**
             * Each property below is delegated to longPref, stringPref or intPref under the given
             * key string, and getCurrentDebugLog reads their current values when it builds a
             * request.
             */
            var debugLastServiceStartTime by longPref("DEBUG_LAST_SERVICE_START_TIME")
            var debugLastServiceEndTime by longPref("DEBUG_LAST_SERVICE_OFFLINE_TIME")
            var debugLastLocationServiceStartTime by longPref("DEBUG_LAST_LOCATION_SERVICE_START_TIME")
            var debugLastLocationServiceEndTime by longPref("DEBUG_LAST_LOCATION_SERVICE_END_TIME")
            var debugLastLocationServiceStatus by stringPref("DEBUG_LAST_LOCATION_SERVICE_STATUS")
            var debugLastDaltaTiaId by intPref("DEBUG_LAST_RIDE_PROPOSAL_ID")
            var debugLastDriverStatus by stringPref("DEBUG_LAST_DRIVER_STATUS")
            var lastDaltaTiaFrom by stringPref("LAST_RIDE_PROPOSAL_FROM")

            /**
             * A copy-on-write list lets addLocation and the snapshot in getCurrentDebugLog run
             * from different threads. Each add copies the backing array, and the list keeps
             * growing until getCurrentDebugLog drains it.
             */
            private val driverLocations: CopyOnWriteArrayList<DriverLocationDto> = CopyOnWriteArrayList()

            fun addLocation(driverLocation: DriverLocationDto) {
                driverLocations.add(driverLocation)
            }

            /**
             * The buffer is copied with toList before it is cleared, so the request keeps its own
             * list and the next call starts from an empty buffer.
             */
            fun getCurrentDebugLog(context: Context) = LogDriverLocationRequest(
                lastLocations = driverLocations.toList().also { driverLocations.clear() },
                serviceStartTime = debugLastServiceStartTime,
                serviceEndTime = debugLastServiceEndTime,
                locationStartTime = debugLastLocationServiceStartTime,
                locationEndTime = debugLastLocationServiceEndTime,
                locationServiceStatus = debugLastLocationServiceStatus,
                lastReceivedDaltaTiaId = debugLastDaltaTiaId,
                driverStatus = debugLastDriverStatus,
                googlePlayServiceVersion = runCatching {
                    // If the package lookup throws, for example because the package is not
                    // installed, runCatching yields null and the version is reported as "-1".
                    context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
                }.getOrNull()?.toString() ?: "-1",
                additionalInfo = emptyList()
            )
        }
}
