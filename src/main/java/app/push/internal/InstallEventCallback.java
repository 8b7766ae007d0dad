/*
 * Turns the result of sending the installation into a PushStatus for the handler: success reports
 * InstallationSuccessfullySent, and failure reports FailEventFallbackReq with the error dropped.
 */
package app.push.internal;

import com.lorredex.push.Callback;

public final class InstallEventCallback implements Callback {
    public final EventHandler handler;

    public InstallEventCallback(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(Throwable e) {
        this.handler.onEvent(PushStatus.FailEventFallbackReq);
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.onEvent(PushStatus.InstallationSuccessfullySent);
    }
}
