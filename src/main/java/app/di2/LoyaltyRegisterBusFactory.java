/*
 * Supplies an EventRelay of RegistrationState values by calling
 * PaymentModule.provideFaqStateStore, which takes no arguments. get() calls the module on every
 * request and rejects a null relay with a NullPointerException. proxyProvideLoyaltyRegisterBus
 * returns the module's value as is.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.bus.EventRelay;

import app.event.RegistrationState;

public final class LoyaltyRegisterBusFactory implements Factory<EventRelay<RegistrationState>> {
    public final PaymentModule module;

    public LoyaltyRegisterBusFactory(PaymentModule module) {
        this.module = module;
    }

    public static Factory<EventRelay<RegistrationState>> create(PaymentModule module) {
        return new LoyaltyRegisterBusFactory(module);
    }

    public static EventRelay<RegistrationState> proxyProvideLoyaltyRegisterBus(PaymentModule module) {
        return module.provideFaqStateStore();
    }

    @Override
    public EventRelay<RegistrationState> get() {
        return Preconditions.checkNotNull(this.module.provideFaqStateStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
