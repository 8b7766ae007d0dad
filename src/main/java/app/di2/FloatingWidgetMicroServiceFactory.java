/*
 * Dagger factory for FloatingWidgetController, built by AppModule2.provideGpsMonitor from an
 * EventRelay of SortOrder, a Context and a UserSettingsStore. get() pulls one value from each
 * provider in that order and hands them to the module, so every call reaches the module; create()
 * and the constructor only store the inputs.
 */
package app.di2;

import android.content.Context;

import app.bus.EventRelay;
import app.driver.rideoverlay.FloatingWidgetController;
import app.drive.data.UserSettingsStore;
import app.event.SortOrder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FloatingWidgetMicroServiceFactory implements Factory<FloatingWidgetController> {
    public final AppModule2 module;

    /**
     * Source of the relay the controller receives; it is asked again on each get().
     */
    public final Provider<EventRelay<SortOrder>> eventRelayProvider;

    public final Provider<Context> contextProvider;

    public final Provider<UserSettingsStore> userSettingsStoreProvider;

    public FloatingWidgetMicroServiceFactory(AppModule2 module, Provider<EventRelay<SortOrder>> eventRelayProvider, Provider<Context> contextProvider, Provider<UserSettingsStore> userSettingsStoreProvider) {
        this.module = module;
        this.eventRelayProvider = eventRelayProvider;
        this.contextProvider = contextProvider;
        this.userSettingsStoreProvider = userSettingsStoreProvider;
    }

    @Override
    public FloatingWidgetController get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideGpsMonitor(eventRelayProvider.get(), contextProvider.get(), userSettingsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FloatingWidgetController> create(AppModule2 module, Provider<EventRelay<SortOrder>> eventRelayProvider, Provider<Context> contextProvider, Provider<UserSettingsStore> userSettingsStoreProvider) {
        return new FloatingWidgetMicroServiceFactory(module, eventRelayProvider, contextProvider, userSettingsStoreProvider);
    }

    /**
     * Calls provideGpsMonitor directly with values supplied by the caller, with no providers and
     * no null check.
     */
    public static FloatingWidgetController proxyProvideFloatingWidgetMicroService(AppModule2 instance, EventRelay<SortOrder> eventRelay, Context context, UserSettingsStore userSettingsStore) {
        return instance.provideGpsMonitor(eventRelay, context, userSettingsStore);
    }
}
