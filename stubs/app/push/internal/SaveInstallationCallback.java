// Stand-in for the push SDK client (app.push.internal), whose classes the source lacks and no registry serves.
// The end of SaveInstallationTask: a saved installation completes the registration; a failed save
// ends it and is posted on the client's event bus.
package app.push.internal;

public final class SaveInstallationCallback implements StorageHolder.EventStore.CompletionListener {
    private final SaveInstallationTask task;

    public SaveInstallationCallback(SaveInstallationTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        task.client.updateRegistration(task.force);
    }

    @Override
    public void onError(Throwable error) {
        task.client.registering = false;
        task.client.eventBus.post(PushStatus.FailInstallationReq);
    }
}
