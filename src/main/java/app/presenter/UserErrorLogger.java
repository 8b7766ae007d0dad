/*
 * Error callback for the user-error stream that only logs the failure with a fixed prefix and the
 * Throwable's toString.
 */
package app.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class UserErrorLogger<T> implements Consumer<Throwable> {
    /**
     * Single shared instance, passed as the error consumer when subscribing to the user-error
     * stream.
     */
    public static final UserErrorLogger INSTANCE = new UserErrorLogger();

    @Override
    public final void accept(Throwable it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Unusual error occurred, could not get user-error event... ");
        stringBuilder.append(it);
        Timber.e(stringBuilder.toString());
    }
}
