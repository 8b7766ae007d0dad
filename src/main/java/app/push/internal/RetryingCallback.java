/*
 * Wraps a publish callback so that a failed attempt is handed to ConnectionManager2 to be queued
 * for later before the failure is reported. When retry is true the attempt is not queued again, so
 * a message is queued at most once through this path. Success passes straight through.
 */
package app.push.internal;

import com.lorredex.push.Callback;

public final class RetryingCallback implements Callback<Boolean> {
    public final Callback callback;
    public final boolean retained;
    public final boolean retry;
    public final ConnectionManager2 registry;
    public final String message;
    public final String topic;

    public RetryingCallback(ConnectionManager2 registry, Callback callback, boolean retry, String topic, String message, boolean retained) {
        this.registry = registry;
        this.callback = callback;
        this.retry = retry;
        this.topic = topic;
        this.message = message;
        this.retained = retained;
    }

    @Override
    public final void onFailure(Throwable e) {
        if (!this.retry) {
            ConnectionManager2.queuePublish(this.registry, this.topic, this.message, this.retained);
        }
        this.callback.onFailure(e);
    }

    @Override
    public final void onSuccess(Boolean result) {
        this.callback.onSuccess(result);
    }
}
