/*
 * Runs on a handler thread: when an in-app message ID is present, it adds a key built from the
 * prefix and that ID to the "pendingInAppMsgs" string set in shared preferences. It then shows the
 * notification for the given activity class either way.
 */
package app.push.internal;

import android.content.Context;

import com.lorredex.push.ChabokNotification;
import com.lorredex.push.GcmMessageHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Records a pending in-app message, if there is one, then shows the notification
 */
public final class DensityHelper implements Runnable {

    private final GcmMessageHandler handler;
    private final String inAppId;
    private final String prefix;
    private final Context context;
    private final Class activityClass;
    private final ChabokNotification notification;

    public DensityHelper(GcmMessageHandler handler, String inAppId, String prefix, Context context, Class activityClass, ChabokNotification notification) {
        this.handler = handler;
        this.inAppId = inAppId;
        this.prefix = prefix;
        this.context = context;
        this.activityClass = activityClass;
        this.notification = notification;
    }

    @Override
    public void run() {
        if (this.inAppId != null) {
            String tag = GcmMessageHandler.TAG;
            // The stored set is copied because SharedPreferences requires that the set returned by
            // getStringSet not be modified in place.
            Set<String> pendingInAppMsgs = new HashSet<>(this.handler.getSharedPreferences().getStringSet("pendingInAppMsgs", new HashSet<String>()));
            if (pendingInAppMsgs == null) {
                pendingInAppMsgs = new HashSet<>();
            }
            // For example, prefix "p" and ID "42" give "p_BAHDRPA_42". Because this is a set,
            // adding the same message twice stores one entry.
            String showReq = prefix + "_BAHDRPA_" + this.inAppId;
            pendingInAppMsgs.add(showReq);

            // A new set is written, and apply saves it asynchronously without blocking this
            // thread.
            this.handler.getSharedPreferences().edit().putStringSet("pendingInAppMsgs", new HashSet<>(Arrays.asList(pendingInAppMsgs.toArray(new String[pendingInAppMsgs.size()])))).apply();
        }

        // The notification is posted whether or not an in-app ID was recorded.
        GcmMessageHandler.sendNotification(context, this.activityClass, notification);
    }
}
