/*
 * Dagger factory that asks the stored AppModule for the FeatureModule on every get(), currently a
 * new NoOpWatchTowerProxy, and throws NullPointerException on null.
 */
package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feature.plugin.FeatureModule;

public final class WatchTowerProxyFactory implements Factory<FeatureModule> {
  public final AppModule module;

  public WatchTowerProxyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeatureModule get() {
    return Preconditions.checkNotNull(
        module.provideWatchTowerProxy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureModule> create(AppModule module) {
    return new WatchTowerProxyFactory(module);
  }
}
