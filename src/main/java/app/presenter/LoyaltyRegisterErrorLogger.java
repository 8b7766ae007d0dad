/*
 * Rx error consumer for the loyalty registration bus; it prints the throwable's stack trace and
 * does nothing else.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class LoyaltyRegisterErrorLogger<T> implements Consumer<Throwable> {
    public static final LoyaltyRegisterErrorLogger INSTANCE = new LoyaltyRegisterErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
