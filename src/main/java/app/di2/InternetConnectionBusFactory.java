/*
 * Supplies the EventRelay of InternetConnectionEvent values that
 * AppModule2.provideInternetStatusObservable returns. Dagger keys bindings by the full generic
 * type, so this binding stays apart from other EventRelay types. get() throws a
 * NullPointerException on a null relay, and the proxy skips that check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bus.EventRelay;

import event.InternetConnectionEvent;

public final class InternetConnectionBusFactory implements Factory<EventRelay<InternetConnectionEvent>> {
    public final AppModule2 module;

    public InternetConnectionBusFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<EventRelay<InternetConnectionEvent>> create(AppModule2 module) {
        return new InternetConnectionBusFactory(module);
    }

    public static EventRelay<InternetConnectionEvent> proxyProvideInternetConnectionBus(AppModule2 module) {
        return module.provideInternetStatusObservable();
    }

    @Override
    public EventRelay<InternetConnectionEvent> get() {
        return Preconditions.checkNotNull(this.module.provideInternetStatusObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
