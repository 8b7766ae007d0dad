/*
 * Builds and posts notifications, and a new one replaces any notification already shown with the
 * same id. Important notifications use their own channel, with sound, vibration and a full-screen
 * broadcast. The helper object posts plain notifications on the default channel, some of which
 * open a link, and both kinds are built by one shared routine.
 */
package app.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.core.app.NotificationCompat
import taxi.tap30.driver.core.R

const val ACTION_NOTIFICATION_CLICKED = "ACTION_NOTIFICATION_CLICKED"

/**
 * Request code 0 with FLAG_UPDATE_CURRENT gives every important notification the same broadcast
 * PendingIntent, whatever id is passed.
 */
fun Context.showImportantNotification(
    context: Context,
    id: Int,
    title: String,
    content: String
) {
    //broadcast sent when the notification is clicked
    val pendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(ACTION_NOTIFICATION_CLICKED), PendingIntent.FLAG_UPDATE_CURRENT
    )
    // In the vibrate pattern the first value is a delay, and after it on and off times alternate:
    // wait 1 s, buzz 1 s, pause 1 s, buzz 1 s, pause 1 s. From Android O onward, the channel's own
    // settings take precedence over the vibration, sound and priority set here.
    val notificationBuilder =
        NotificationCompat.Builder(context, context.getString(R.string.important_channel_id))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true) //this parameter remove notification when clicked
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setFullScreenIntent(pendingIntent, true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_floating_widget))
            .build()

    context.notificationManager().notify(id, notificationBuilder)
}

fun Context.hideNotification(id: Int) {
    // Cancelling an id that is not showing does nothing.
    notificationManager().cancel(id)
}

fun Context.notificationManager(): NotificationManager {
    return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/**
 * The notification functions above, callable as plain functions, and plain notifications on the
 * default channel.
 */
object NotificationHelper {

    @JvmStatic
    fun notificationManager(context: Context): NotificationManager = context.notificationManager()

    /** Shows a notification that opens nothing when tapped; [id] replaces an earlier one. */
    @JvmStatic
    fun showNotification(context: Context, id: Int, title: String?, description: String?) {
        context.notificationManager().notify(id, buildNotification(context, title, description).build())
    }

    /** Shows a notification that opens [url] when tapped; [id] replaces an earlier one. */
    @JvmStatic
    fun showNotificationWithLink(context: Context, id: Int, title: String?, description: String?, url: String) {
        // Using id as the request code keeps links posted under different notification ids from
        // sharing one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, id, Intent(Intent.ACTION_VIEW, Uri.parse(url)), PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = buildNotification(context, title, description).setContentIntent(pendingIntent).build()
        context.notificationManager().notify(id, notification)
    }

    /**
     * Returns the builder without calling build(), so showNotificationWithLink can add its content
     * intent first.
     */
    private fun buildNotification(context: Context, title: String?, description: String?) =
        NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true)
}
