/*
 * Logs any RxJava error at debug level through Timber; the shared INSTANCE serves as a stateless
 * subscribe error handler.
 */
package taxi.tap30.sdk.arch.activity;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable);
    }
}
