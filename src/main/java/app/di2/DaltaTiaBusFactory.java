/*
 * Supplies a ReferralBus from AppModule2.provideReferralBus, which takes no arguments. get() calls
 * the module on each request and throws a NullPointerException on null, while
 * proxyProvideDaltaTiaBus calls it without that check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.eventbus.ReferralBus;

public final class DaltaTiaBusFactory implements Factory<ReferralBus> {
    public final AppModule2 module;

    public DaltaTiaBusFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<ReferralBus> create(AppModule2 module) {
        return new DaltaTiaBusFactory(module);
    }

    public static ReferralBus proxyProvideDaltaTiaBus(AppModule2 module) {
        return module.provideReferralBus();
    }

    @Override
    public ReferralBus get() {
        return Preconditions.checkNotNull(this.module.provideReferralBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
