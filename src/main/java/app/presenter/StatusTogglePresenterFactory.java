/*
 * Dagger factory for StatusTogglePresenter. It holds a DriverRepository provider and a
 * DriverStatusStore provider. On each get it builds a new presenter from one value of each,
 * repository first, and then applies the members injector.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.drive.data.DriverRepository;
import app.drive.data.DriverStatusStore;
import javax.inject.Provider;

public final class StatusTogglePresenterFactory implements Factory<StatusTogglePresenter> {
    public final MembersInjector<StatusTogglePresenter> membersInjector;
    /**
     * Supplies the DriverStatusStore, the presenter's second constructor argument.
     */
    public final Provider<DriverStatusStore> secondProvider;
    /**
     * Supplies the DriverRepository, the presenter's first constructor argument.
     */
    public final Provider<DriverRepository> firstProvider;

    public StatusTogglePresenterFactory(MembersInjector<StatusTogglePresenter> membersInjector, Provider<DriverRepository> firstProvider, Provider<DriverStatusStore> secondProvider) {
        this.membersInjector = membersInjector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public StatusTogglePresenter get() {
        // The constructor argument order is repository then store, which is the reverse of the
        // field declaration order above.
        return MembersInjectors.injectMembers(this.membersInjector, new StatusTogglePresenter(this.firstProvider.get(), this.secondProvider.get()));
    }

    public static Factory<StatusTogglePresenter> create(MembersInjector<StatusTogglePresenter> membersInjector, Provider<DriverRepository> firstProvider, Provider<DriverStatusStore> secondProvider) {
        return new StatusTogglePresenterFactory(membersInjector, firstProvider, secondProvider);
    }
}
