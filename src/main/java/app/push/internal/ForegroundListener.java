/*
 * Reacts to the app moving between foreground and background. The first foreground after a fresh
 * start records launch stats, posts LAUNCH (and INSTALL for a new install) and starts
 * registration. Every foreground may then reset the badge, starts the push service and posts
 * FOREGROUND. Background starts the background timer unless sticky and posts BACKGROUND.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppListener;
import com.lorredex.push.AppState;
import com.lorredex.push.PushService;

public final class ForegroundListener implements AppListener {
    public final AdpPushClient client;

    public ForegroundListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void onBecameForeground(Class clazz) {
        if (this.client.isFreshStart) {
            String TAG = AdpPushClient.TAG;
            client.updateLaunchStats();
            this.client.eventBus.post(AppState.LAUNCH);
            if (this.client.isNewInstall) {
                this.client.eventBus.post(AppState.INSTALL);
            }

            this.client.doRegister();
            // Cleared after registering, so later foregrounds skip the launch path.
            this.client.isFreshStart = false;
        }


        if (this.client.isAutoResetBadge()) {
            this.client.resetBadge();
        }


        PushService.performAction(this.client.getApplicationContext(), "START");


        // When not sticky, the timer is reset here and started again on background.
        if (!this.client.shouldBeSticky()) {
            this.client.resetBackgroundTimer();
        }
        this.client.eventBus.post(AppState.FOREGROUND);
    }

    @Override
    public final void onBecameBackground() {
        if (!this.client.shouldBeSticky()) {
            this.client.startBackgroundTimer();
        }
        this.client.eventBus.post(AppState.BACKGROUND);
    }
}
