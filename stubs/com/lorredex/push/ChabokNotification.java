// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// What a push message shows in the notification shade.
package com.lorredex.push;

public class ChabokNotification {
    public final PushMessage message;
    public final int notificationId;

    public ChabokNotification(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }
}
