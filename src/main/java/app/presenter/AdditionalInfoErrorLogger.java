/*
 * Rx error consumer for the additional-info request; it prints the throwable's stack trace and
 * does nothing else.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class AdditionalInfoErrorLogger<T> implements Consumer<Throwable> {
    public static final AdditionalInfoErrorLogger INSTANCE = new AdditionalInfoErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
