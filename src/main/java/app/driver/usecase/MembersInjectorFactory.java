/*
 * Builds UpdateOnlineStatus objects for Dagger. The constructor stores a members injector and two
 * providers, and each get() builds the object and then runs member injection on it. create only
 * wraps the constructor.
 */
package app.driver.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.drive.data.DriverRepository;
import app.drive.data.DriverStatusStore;
import javax.inject.Provider;

public final class MembersInjectorFactory implements Factory<UpdateOnlineStatus> {
    public final MembersInjector<UpdateOnlineStatus> membersInjector;
    public final Provider<DriverRepository> driverRepositoryProvider;
    public final Provider<DriverStatusStore> dataSourceProvider;

    public MembersInjectorFactory(MembersInjector<UpdateOnlineStatus> membersInjector, Provider<DriverRepository> driverRepositoryProvider, Provider<DriverStatusStore> dataSourceProvider) {
        this.membersInjector = membersInjector;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UpdateOnlineStatus get() {
        // Construction and injection happen in that order. The object is first built from the
        // repository and status store, then passed through injectMembers, so field and method
        // injection are complete before the caller receives it.
        return MembersInjectors.injectMembers(membersInjector, new UpdateOnlineStatus(driverRepositoryProvider.get(), dataSourceProvider.get()));
    }

    public static Factory<UpdateOnlineStatus> create(MembersInjector<UpdateOnlineStatus> membersInjector, Provider<DriverRepository> driverRepositoryProvider, Provider<DriverStatusStore> dataSourceProvider) {
        return new MembersInjectorFactory(membersInjector, driverRepositoryProvider, dataSourceProvider);
    }
}
