/*
 * Compares a previously held drive with a freshly pulled one and raises one high-priority,
 * full-screen notification describing what changed. onNewDrivePulled runs only when both drives
 * share an id. It collects the cancellation, new-ride and price-change texts that apply and passes
 * the combined text to showImportantNotification, which posts it under a fixed id.
 */
package drive.sound

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.core.app.NotificationCompat
import app.driver.LocaleUtilsKt
import app.torlavia.DrivePulledListener
import app.locale.LocaleContextWrapper
import app.util.NotificationHelper
import drive.inride.RideNotificationText
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.Drive

class DriveNotifier : DrivePulledListener {
    companion object {
        /**
         * Every important notification uses this one id, so a new one replaces the one before
         * instead of stacking.
         */
        const val IMPORTANT_NOTIF_ID = 999999
    }

    fun showImportantNotification(message: String, context: Context) {
        val cancelIntent = Intent("ACTION_NOTIFICATION_CLICKED")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same broadcast
        // PendingIntent for this action.
        val intent = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(context, context.getString(R.string.important_channel_id))
                .setContentTitle(context.getString(R.string.important_notif_attention))
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setFullScreenIntent(intent, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_floating_widget))
                .build()

        NotificationHelper.notificationManager(context).notify(IMPORTANT_NOTIF_ID, notification)
    }

    override fun onNewDrivePulled(newDrive: Drive, drive: Drive?, context: Context) {
        // Returns without notifying if there is no previous drive or its id differs from the new
        // one.
        drive?.takeIf { drive.id == newDrive.id }?.let {
            // The texts are built in the locale from LocaleUtilsKt.getLocale(), and the
            // notification is built in that same wrapped context.
            val localizedContext = LocaleContextWrapper.wrap(context, LocaleUtilsKt.getLocale())
            val messages = mutableListOf<String>()
            // Each helper may return null, and only non-null texts are kept, in the order
            // cancelled, new ride, price changed.
            RideNotificationText.getCancelledText(newDrive, localizedContext, it)
                    ?.also { cancelledText -> messages += cancelledText }
            RideNotificationText.getNewRideMessageAccordingTo(newDrive, it, localizedContext)
                    ?.also { newRideMessage -> messages += newRideMessage }
            RideNotificationText.getPriceChangedMessage(newDrive, it, localizedContext)
                    ?.also { priceChangedMessage -> messages += priceChangedMessage }
            if (messages.isNotEmpty()) {
                // Texts are joined with " و " and a period is added, so the texts A and B give "A
                // و B.".
                showImportantNotification("${messages.joinToString(" و ")}.", localizedContext)
            }
        }
    }
}
