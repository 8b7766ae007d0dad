/*
 * Dagger factory that creates a DaltaTiaNotifier from the Context supplied by its provider.
 */
package app.drive;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationHandlerFactory implements Factory<DaltaTiaNotifier> {
    /**
     * The Context is read from this provider on each get(), not at construction.
     */
    public final Provider<Context> contextProvider;

    public NotificationHandlerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Same as calling the constructor with the given provider.
     */
    public static Factory<DaltaTiaNotifier> create(
            Provider<Context> contextProvider) {
        return new NotificationHandlerFactory(contextProvider);
    }

    /**
     * Builds a new DaltaTiaNotifier on every call, with the Context current at that time.
     */
    @Override
    public DaltaTiaNotifier get() {
        return new DaltaTiaNotifier(contextProvider.get());
    }
}
