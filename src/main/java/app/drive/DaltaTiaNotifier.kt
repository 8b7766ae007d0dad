/*
 * Shows and removes one ongoing, full-screen, maximum-priority alert about an upcoming drive.
 * Every show posts, and both hide methods cancel, under the same fixed id, so showing again
 * replaces the visible alert. The title and text come from string resources, and tapping the alert
 * sends a broadcast with an action string.
 */
package app.drive

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.util.NotificationHelper
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.rideproposal.R
import taxi.tap30.driver.core.R as CommonResourceId

class DaltaTiaNotifier(
    private val context: Context
) {
    private companion object {
        /**
         * Fixed id for posting and cancelling, so at most one of these alerts is shown at a time.
         */
        const val DaltaTiaNotificationId = 7483
    }

    fun showNotification(daltaTia: DaltaTia) {
        postNotification(DaltaTiaNotificationId)
    }

    fun hideNotification(daltaTia: DaltaTia) {
        NotificationHelper.notificationManager(context).cancel(DaltaTiaNotificationId)
    }

    fun hideAllProposalNotifications() {
        NotificationHelper.notificationManager(context).cancel(DaltaTiaNotificationId)
    }

    private fun postNotification(notificationId: Int) {
        val getDaltaTiaIntent = Intent("ACTION_NOTIFICATION_CLICKED")
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
        // updates its extras.
        val notificationPendingIntent = PendingIntent.getBroadcast(
            context, 0,
            getDaltaTiaIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val important = NotificationCompat.Builder(
            context,
            context.getString(CommonResourceId.string.important_channel_id)
        )
            .setContentTitle(context.getString(R.string.driveproposal_upcoming_drive_title))
            .setContentText(context.getString(R.string.driveproposal_upcoming_drive_description))
            .setStyle(NotificationCompat.BigTextStyle())
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setFullScreenIntent(notificationPendingIntent, true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setSmallIcon(CommonResourceId.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    CommonResourceId.drawable.ic_floating_widget
                )
            )
            .build()

        val notificationManager = NotificationHelper.notificationManager(context)
        notificationManager.notify(notificationId, important)
    }
}
