/*
 * Builds LogoutUseCase objects for Dagger. Four providers are kept at construction, and each get()
 * takes one value from every provider and passes them to the LogoutUseCase constructor. create is
 * a static shortcut for the constructor that returns the instance typed as Factory.
 */
package app.driver.usecase;

import dagger.internal.Factory;
import app.drive.data.DriverStatusStore;
import app.drive.data.ServerTimeStore;
import app.drive.data.UserSessionStore;
import javax.inject.Provider;
import app.usecase2.DeleteAccountExecutor;

public final class InjectionFactory implements Factory<LogoutUseCase> {
    /**
     * Despite its name, this provider supplies the UserSessionStore, which becomes the first
     * constructor argument.
     */
    public final Provider<UserSessionStore> backgroundCheckRepositoryProvider;
    public final Provider<DeleteAccountExecutor> secondaryProvider;
    public final Provider<DriverStatusStore> dataSourceProvider;
    /**
     * Supplies the ServerTimeStore, which becomes the last constructor argument.
     */
    public final Provider<ServerTimeStore> thirdRepositoryProvider;

    public InjectionFactory(Provider<UserSessionStore> backgroundCheckRepositoryProvider, Provider<DeleteAccountExecutor> secondaryProvider, Provider<DriverStatusStore> dataSourceProvider, Provider<ServerTimeStore> thirdRepositoryProvider) {
        this.backgroundCheckRepositoryProvider = backgroundCheckRepositoryProvider;
        this.secondaryProvider = secondaryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.thirdRepositoryProvider = thirdRepositoryProvider;
    }

    @Override
    public LogoutUseCase get() {
        // The argument order must match LogoutUseCase's constructor: session store, delete-account
        // executor, driver status store, server time store. Each call builds a new LogoutUseCase
        // from fresh get() calls, so any sharing depends on how the providers are scoped.
        return new LogoutUseCase(backgroundCheckRepositoryProvider.get(), secondaryProvider.get(), dataSourceProvider.get(), thirdRepositoryProvider.get());
    }

    /**
     * Performs no validation; null providers would only fail later, when get() calls them.
     */
    public static Factory<LogoutUseCase> create(Provider<UserSessionStore> backgroundCheckRepositoryProvider, Provider<DeleteAccountExecutor> secondaryProvider, Provider<DriverStatusStore> dataSourceProvider, Provider<ServerTimeStore> thirdRepositoryProvider) {
        return new InjectionFactory(backgroundCheckRepositoryProvider, secondaryProvider, dataSourceProvider, thirdRepositoryProvider);
    }
}
