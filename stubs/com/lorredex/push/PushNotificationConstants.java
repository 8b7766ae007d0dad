// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
package com.lorredex.push;

public final class PushNotificationConstants {
    public static final String TAG = "ChabokNotification";

    private PushNotificationConstants() {
    }
}
