/*
 * Rx error consumer for the driver-profile request; it prints the throwable's stack trace and does
 * nothing else.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class DriverProfileErrorLogger<T> implements Consumer<Throwable> {
    public static final DriverProfileErrorLogger INSTANCE = new DriverProfileErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
