package app.core.utils

import core.prefs.longPref

/**
 * When the driver last dismissed each home notice: the unread message notice, the unseen video
 * notice and the background check alert. Times are epoch milliseconds, 0 before any dismissal.
 */
class NotificationTimer {

    var unReadMessageLastDismissTime: Long by longPref("last_time_dismissed_unread_message", 0)
        private set

    var unSeenVideoTime: Long by longPref("last_time_dismissed_unseen_video", 0)
        private set

    var backgroundAlertTime: Long by longPref("last_time_dismissed_background_alert", 0)
        private set

    fun unReadMessageDismissed() {
        unReadMessageLastDismissTime = System.currentTimeMillis()
    }

    fun unSeenVideoDismissed() {
        unSeenVideoTime = System.currentTimeMillis()
    }

    fun backgroundAlertDismissed() {
        backgroundAlertTime = System.currentTimeMillis()
    }
}
