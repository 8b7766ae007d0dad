/*
 * Carries the data for one notification decision: the client, the intent, whether notifying is
 * allowed and whether it was canceled. The fields are public and mutable, and the getters return
 * them as they are.
 */
package app.push.internal;

import android.content.Intent;

import com.lorredex.push.AdpPushClient;

public final class NotificationRequest {
    public boolean canNotify;
    public AdpPushClient client;
    public boolean canceled;
    public Intent intent;

    public NotificationRequest(AdpPushClient client, Intent intent, boolean canNotify, boolean canceled) {
        this.intent = intent;
        this.client = client;
        this.canNotify = canNotify;
        this.canceled = canceled;
    }

    public final AdpPushClient getClient() {
        return this.client;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final boolean isCanNofity() {
        return this.canNotify;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }
}
