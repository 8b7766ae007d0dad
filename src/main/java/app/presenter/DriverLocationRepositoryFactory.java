package app.presenter;

import app.drive.data.LocationSender;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverLocationRepositoryFactory implements Factory<DriverLocationPresenter> {

    public final MembersInjector<DriverLocationPresenter> injector;

    public final Provider<LocationSender> repositoryProvider;

    public DriverLocationRepositoryFactory(MembersInjector<DriverLocationPresenter> injector, Provider<LocationSender> repositoryProvider) {
        this.injector = injector;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<DriverLocationPresenter> create(MembersInjector<DriverLocationPresenter> injector, Provider<LocationSender> repositoryProvider) {
        return new DriverLocationRepositoryFactory(injector, repositoryProvider);
    }

    @Override
    public DriverLocationPresenter get() {
        return MembersInjectors.injectMembers(
                injector,
                new DriverLocationPresenter(
                        repositoryProvider.get()
                )
        );
    }
}
