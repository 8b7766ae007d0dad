/*
 * Supplies the objects other code gets injected, building a new instance on every call. The
 * developer-settings store is a DeveloperSettingsDataSource and the multidex proxy is a
 * MultiDexInitializer bound to the given Application. Every other provider returns a no-op class
 * that does nothing or hands its input back. The Factory classes in this package wrap these
 * methods and throw if one returns null.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.annotation.NonNull;

import app.developer.DeveloperSettingsDataSource;
import app.drive.data.DeveloperSettingsStore;
import app.multidex.MultiDexInitializer;
import feature.plugin.FeatureModule;
import feature.plugin.NotificationFeature;
import ui.ChangeServerViewModifier;

public final class AppModule {

  @NonNull public final ChangeServerViewModifier provideChangeServerViewModifier() {
    return new NoOpChangeServerViewModifier();
  }

  public final DeveloperSettingsStore provideDeveloperSettingsRepository$tap30_driver_2_19_1_102019001_productionFinalRelease() {
    return new DeveloperSettingsDataSource();
  }

  /**
   * Same return type as provideChangeServerViewModifier but a separate class; both return the view
   * unchanged.
   */
  @NonNull public final ChangeServerViewModifier provideDeveloperSettingsViewModifier() {
    return new NoOpDeveloperSettingsViewModifier();
  }

  public final LoggerProxy provideLoggerProxy() {
    return new NoOpLoggerProxy();
  }

  @NonNull public final NotificationFeature provideMideraProxy() {
    return new NoOpMideraProxy();
  }

  public final MultiDexProxy provideMultiDexProxy(Application application) {
    // A null application throws here, before any MultiDexInitializer is built.
    Intrinsics.checkParameterIsNotNull(application, "application");
    return new MultiDexInitializer(application);
  }

  public final StrictModePolicies provideStrictModePolicies() {
    return new NoOpStrictModePolicies();
  }

  @NonNull
  public final FeatureModule provideWatchTowerProxy() {
    return new NoOpWatchTowerProxy();
  }
}
