/*
 * Rx error consumer for the profile page data request; it prints the throwable's stack trace only.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

public final class ProfilePageErrorLogger<T> implements Consumer<Throwable> {
    public static final ProfilePageErrorLogger INSTANCE = new ProfilePageErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
