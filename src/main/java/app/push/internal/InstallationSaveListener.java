/*
 * Adapts the store's completion listener to a Callback: an error goes to onFailure, and success
 * hands the installation given at construction to onSuccess. The client argument is not kept.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class InstallationSaveListener implements StorageHolder.EventStore.CompletionListener {
    public final Callback callback;
    public final StorageHolder.Installation installation;

    public InstallationSaveListener(AdpPushClient client, Callback callback, StorageHolder.Installation installation) {
        this.callback = callback;
        this.installation = installation;
    }

    @Override
    public final void onError(Throwable e) {
        this.callback.onFailure(e);
    }

    @Override
    public final void onSuccess() {
        this.callback.onSuccess(this.installation);
    }
}
