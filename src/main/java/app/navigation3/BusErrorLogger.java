/*
 * Logs each error from an event bus stream, with its stack, under the message "Bus Error"; one
 * shared instance serves all subscribers.
 */
package app.navigation3;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

public final class BusErrorLogger<T> implements Consumer<Throwable> {
    public static final BusErrorLogger INSTANCE = new BusErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Logger.e(it, "Bus Error");
    }
}
