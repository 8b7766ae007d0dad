// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// Shows push messages as notifications; a tap goes through ChabokNotificationOpenedReceiver and
// opens the activity that the notification names.
package com.lorredex.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.service.ChabokNotificationOpenedReceiver;

import app.push.internal.PushConstants;

public class GcmMessageHandler {
    public static final String TAG = "GcmMessageHandler";
    static final String EXTRA_ACTIVITY = "activityClass";
    static final String EXTRA_MESSAGE_ID = "messageId";
    private final SharedPreferences preferences;

    public GcmMessageHandler(Context context) {
        preferences = context.getSharedPreferences("chabok_messages", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public static void sendNotification(Context context, Class activityClass, ChabokNotification notification) {
        PushMessage message = notification.message;
        Intent click = new Intent(context, ChabokNotificationOpenedReceiver.class)
                .putExtra("notificationId", notification.notificationId)
                .putExtra(EXTRA_MESSAGE_ID, message.getId());
        if (activityClass != null) click.putExtra(EXTRA_ACTIVITY, activityClass.getName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pending = PendingIntent.getBroadcast(context, notification.notificationId, click, flags);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(PushConstants.DEFAULT_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(PushConstants.DEFAULT_CHANNEL,
                        PushConstants.DEFAULT_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PushConstants.DEFAULT_CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(notification.notificationId, builder.build());
    }

    public static void handleClickNotification(Context context, Intent intent) {
        String activity = intent.getStringExtra(EXTRA_ACTIVITY);
        if (activity == null) return;
        Intent open = new Intent().setClassName(context, activity)
                .putExtra(EXTRA_MESSAGE_ID, intent.getStringExtra(EXTRA_MESSAGE_ID))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(open);
    }
}
