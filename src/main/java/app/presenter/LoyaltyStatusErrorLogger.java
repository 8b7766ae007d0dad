/*
 * Rx error consumer for the loyalty status request; it prints the throwable's stack trace and does
 * nothing else.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class LoyaltyStatusErrorLogger<T> implements Consumer<Throwable> {
    public static final LoyaltyStatusErrorLogger INSTANCE = new LoyaltyStatusErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
