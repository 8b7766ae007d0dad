/*
 * Runs when a push notification, or one of its action buttons, is acted on: the intent always goes
 * to GcmMessageHandler for click handling, and only action-button intents also dismiss the
 * notification here.
 */
package com.lorredex.push.service;

import com.lorredex.push.PushNotificationConstants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.GcmMessageHandler;

public class ChabokNotificationOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = PushNotificationConstants.TAG;
        new StringBuilder("----> Broadcast received a notification action with ").append(intent);

        GcmMessageHandler.handleClickNotification(context, intent);

        boolean isFromActionButton = intent.getBooleanExtra("action_button", false);
        if (isFromActionButton) {
            // Without a "notificationId" extra this cancels id 1.
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationId", 1));
        }
    }
}
