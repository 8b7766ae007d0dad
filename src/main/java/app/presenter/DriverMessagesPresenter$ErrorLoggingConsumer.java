/*
 * A shared error handler that logs a throwable's message at debug level through Timber; the
 * new-message bus subscription uses its INSTANCE as its error callback.
 */
package app.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class DriverMessagesPresenter$ErrorLoggingConsumer<T> implements Consumer<Throwable> {
    public static final DriverMessagesPresenter$ErrorLoggingConsumer INSTANCE = new DriverMessagesPresenter$ErrorLoggingConsumer<>();

    @Override
    public final void accept(Throwable it) {
        Timber.d(it.getMessage(), new Object[0]);
    }
}
