/*
 * Dagger factory for FaqNavigator. get() calls AppModule2.provideFaqNavigator, which builds a new
 * navigator on every call, and rejects a null result through Preconditions.checkNotNull.
 * proxyProvideFaqNavigator calls the same provider without that check.
 */
package app.di2;

import app.ride.navactions.FaqNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqNavigatorFactory implements Factory<FaqNavigator> {
  public final AppModule2 module;

  public FaqNavigatorFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public FaqNavigator get() {
    return Preconditions.checkNotNull(module.provideFaqNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaqNavigator> create(AppModule2 module) {
    return new FaqNavigatorFactory(module);
  }

  /** Proxies {@link AppModule2#provideFaqNavigator()}. */
  public static FaqNavigator proxyProvideFaqNavigator(AppModule2 instance) {
    return instance.provideFaqNavigator();
  }
}
