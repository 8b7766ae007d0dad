/*
 * Runnable that performs the client's registration when it is run.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class RegisterRunnable implements Runnable {
    private final AdpPushClient client;

    public RegisterRunnable(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.doRegister();
    }
}
