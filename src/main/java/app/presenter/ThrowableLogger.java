/*
 * Logs each throwable it receives, as its toString, at error level through Timber; the single
 * INSTANCE serves as a subscribe error handler.
 */
package app.presenter;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ThrowableLogger<T> implements Consumer<Throwable> {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger<>();

    @Override
    public final void accept(Throwable e) {
        Timber.e(e.toString());
    }

}
