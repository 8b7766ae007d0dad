// Stand-in for the push SDK client (app.push.internal), whose classes the source lacks and no registry serves.
// The end of SendEventDataTask, posted on the client's event bus for EventHandler.
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class EventSendCallback implements StorageHolder.EventStore.CompletionListener {
    private final SendEventDataTask task;

    public EventSendCallback(SendEventDataTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        AdpPushClient.get().eventBus.post(PushStatus.InstallationSuccessfullySent);
    }

    @Override
    public void onError(Throwable error) {
        AdpPushClient.get().eventBus.post(PushStatus.FailEventFallbackReq);
    }
}
