/*
 * Dagger factory that makes a new PhoneWaker on each get call. It passes in the Context that the
 * injected provider returns at that moment, and no instance is cached between calls.
 */
package app.usecase2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<PhoneWaker> {

    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<PhoneWaker> create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    @Override
    public PhoneWaker get() {
        return new PhoneWaker(contextProvider.get());
    }
}
