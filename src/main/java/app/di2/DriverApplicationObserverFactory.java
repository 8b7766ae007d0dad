/*
 * Supplies a DriverApplicationObserver by passing an AppStateRepository to
 * AppModule2.provideApplicationObserver.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import taxi.tap30.driver.DriverApplicationObserver;

import app.drive.data.AppStateRepository;

public final class DriverApplicationObserverFactory implements Factory<DriverApplicationObserver> {
    public final Provider<AppStateRepository> appRepositoryProvider;
    public final AppModule2 module;

    public DriverApplicationObserverFactory(AppModule2 module, Provider<AppStateRepository> appRepositoryProvider) {
        this.module = module;
        this.appRepositoryProvider = appRepositoryProvider;
    }

    public static Factory<DriverApplicationObserver> create(AppModule2 module, Provider<AppStateRepository> appRepositoryProvider) {
        return new DriverApplicationObserverFactory(module, appRepositoryProvider);
    }

    /**
     * Calls the module directly with a repository the caller has already obtained, and returns the
     * result without a null check.
     */
    public static DriverApplicationObserver proxyProvideDriverApplicationObserver(AppModule2 module, AppStateRepository appRepository) {
        return module.provideApplicationObserver(appRepository);
    }

    @Override
    public DriverApplicationObserver get() {
        // The repository comes from its provider at each get() call, not when the factory is
        // built, so the factory can exist before any repository is requested. A null observer
        // throws a NullPointerException carrying the quoted message.
        return Preconditions.checkNotNull(this.module.provideApplicationObserver(this.appRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
