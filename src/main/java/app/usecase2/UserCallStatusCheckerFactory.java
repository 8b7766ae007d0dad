/*
 * Dagger factory that creates a new UserCallStatusChecker on each get, using the Context the
 * provider returns at that call. create only wraps the provider.
 */
package app.usecase2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCallStatusCheckerFactory implements Factory<UserCallStatusChecker> {

    public final Provider<Context> contextProvider;

    public UserCallStatusCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<UserCallStatusChecker> create(Provider<Context> contextProvider) {
        return new UserCallStatusCheckerFactory(contextProvider);
    }

    @Override
    public UserCallStatusChecker get() {
        return new UserCallStatusChecker(contextProvider.get());
    }
}
