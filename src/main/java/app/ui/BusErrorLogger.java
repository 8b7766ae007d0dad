/*
 * Shared RxJava error consumer that logs bus subscription failures through Timber with the message
 * "Bus Error".
 */
package app.ui;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class BusErrorLogger<T> implements Consumer<Throwable> {
    public static final BusErrorLogger INSTANCE = new BusErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it, "Bus Error");
    }
}
