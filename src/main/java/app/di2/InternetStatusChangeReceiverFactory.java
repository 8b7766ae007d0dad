/*
 * Supplies an InternetStatusChangeReceiver by handing an EventRelay of InternetConnectionEvent
 * values to AppModule2.provideInternetStatusReceiver.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bus.EventRelay;

import event.InternetConnectionEvent;

import taxi.tap30.driver.receiver.InternetStatusChangeReceiver;

public final class InternetStatusChangeReceiverFactory implements Factory<InternetStatusChangeReceiver> {
    public final AppModule2 module;
    /**
     * Has the same relay type that InternetConnectionBusFactory supplies. It is queried only
     * inside get(), so a relay is obtained only when a receiver is requested.
     */
    public final Provider<EventRelay<InternetConnectionEvent>> internetConnectionBusProvider;

    public InternetStatusChangeReceiverFactory(AppModule2 module, Provider<EventRelay<InternetConnectionEvent>> internetConnectionBusProvider) {
        this.module = module;
        this.internetConnectionBusProvider = internetConnectionBusProvider;
    }

    public static Factory<InternetStatusChangeReceiver> create(AppModule2 module, Provider<EventRelay<InternetConnectionEvent>> internetConnectionBusProvider) {
        return new InternetStatusChangeReceiverFactory(module, internetConnectionBusProvider);
    }

    /**
     * Takes a relay the caller has already obtained and returns the module's receiver as is, with
     * no null check.
     */
    public static InternetStatusChangeReceiver proxyProvideInternetStatusChangeReceiver(AppModule2 module, EventRelay<InternetConnectionEvent> eventRelay) {
        return module.provideInternetStatusReceiver(eventRelay);
    }

    @Override
    public InternetStatusChangeReceiver get() {
        // The relay is fetched and passed in the same call. A null receiver from the module throws
        // a NullPointerException with the quoted message.
        return Preconditions.checkNotNull(this.module.provideInternetStatusReceiver(this.internetConnectionBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
