/*
 * Dagger factory that asks the stored AppModule for the developer-settings store on every get(),
 * so each call yields a new DeveloperSettingsDataSource; a null result throws
 * NullPointerException.
 */
package app.module;

import app.drive.data.DeveloperSettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperSettingsRepositoryFactory
    implements Factory<DeveloperSettingsStore> {
  public final AppModule module;

  public DeveloperSettingsRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeveloperSettingsStore get() {
    return Preconditions.checkNotNull(
        module.provideDeveloperSettingsRepository$tap30_driver_2_19_1_102019001_productionFinalRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeveloperSettingsStore> create(AppModule module) {
    return new DeveloperSettingsRepositoryFactory(module);
  }
}
