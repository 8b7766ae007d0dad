/*
 * Rx error consumer for the enabled-features request; it prints the throwable's stack trace and
 * does nothing else.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class EnabledFeaturesErrorLogger<T> implements Consumer<Throwable> {
    public static final EnabledFeaturesErrorLogger INSTANCE = new EnabledFeaturesErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
