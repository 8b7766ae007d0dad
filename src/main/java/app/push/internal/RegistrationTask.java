/*
 * Decides whether to run a registration update. The update runs only when the client has not
 * registered once and is in the foreground, with forceUpdate passed on. Otherwise the task just
 * clears the client's registering flag.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class RegistrationTask implements Runnable {
    public final AdpPushClient client;
    public final boolean forceUpdate;

    public RegistrationTask(AdpPushClient client, boolean forceUpdate) {
        this.client = client;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        if (client.registeredOnce) {
            String tag = AdpPushClient.TAG;
            this.client.registering = false;
        } else if (this.client.foreground.isForeground()) {
            String tag = AdpPushClient.TAG;
            new StringBuilder("Registering to Chabok, foreground:").append(this.client.isForeground());
            this.client.updateRegistration(this.forceUpdate);
        } else {
            String tag = AdpPushClient.TAG;
            this.client.registering = false;
        }
    }
}
