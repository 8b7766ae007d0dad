/*
 * Supplies an analytics agent by calling AppModule2.provideEventBus, which takes no arguments.
 * get() throws a NullPointerException if that call yields null, and the static proxy returns the
 * value unchecked.
 */
package app.di2;

import app.flurry.FlurryAnalyticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlurryAnalyticsAgentFactory implements Factory<FlurryAnalyticsAgent> {
    public final AppModule2 module;

    public FlurryAnalyticsAgentFactory(AppModule2 module) {
        this.module = module;
    }

    public static Factory<FlurryAnalyticsAgent> create(AppModule2 module) {
        return new FlurryAnalyticsAgentFactory(module);
    }

    public static FlurryAnalyticsAgent proxyProvideFlurryAnalyticsAgent(AppModule2 module) {
        return module.provideEventBus();
    }

    @Override
    public FlurryAnalyticsAgent get() {
        return Preconditions.checkNotNull(this.module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
