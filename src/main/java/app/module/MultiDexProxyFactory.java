/*
 * Dagger factory that builds the multidex proxy from the AppModule and an Application supplied
 * through a Provider. Each get() yields a new MultiDexInitializer.
 */
package app.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiDexProxyFactory implements Factory<MultiDexProxy> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public MultiDexProxyFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MultiDexProxy get() {
    // The Application is fetched from the provider on every get(), not at construction; a null
    // Application fails inside provideMultiDexProxy before the null-result check runs.
    return Preconditions.checkNotNull(
        module.provideMultiDexProxy(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiDexProxy> create(AppModule module, Provider<Application> applicationProvider) {
    return new MultiDexProxyFactory(module, applicationProvider);
  }
}
