/*
 * Boolean callback that ignores both success and failure; the service argument is not stored.
 */
package app.push.internal;

import com.lorredex.push.Callback;

public final class EmptyBooleanCallback implements Callback<Boolean> {

    public EmptyBooleanCallback(ConnectionManager2 service) {
    }

    @Override
    public void onSuccess(Boolean result) {
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
