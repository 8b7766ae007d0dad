/*
 * Builds a DriverNpsPresenter for Dagger: each get takes a GetDriverRatingUseCase from the
 * provider, passes it to the constructor, then runs the members injector on the new presenter
 * before returning it.
 */
package app.presenter;

import app.driver.usecase.GetDriverRatingUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DriverNpsPresenterFactory implements Factory<DriverNpsPresenter> {
    public final MembersInjector<DriverNpsPresenter> membersInjector;
    /**
     * Supplies the GetDriverRatingUseCase handed to each new presenter's constructor.
     */
    public final Provider<GetDriverRatingUseCase> favoriteDestinationsRepositoryProvider;

    public DriverNpsPresenterFactory(MembersInjector<DriverNpsPresenter> membersInjector, Provider<GetDriverRatingUseCase> favoriteDestinationsRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.favoriteDestinationsRepositoryProvider = favoriteDestinationsRepositoryProvider;
    }

    /**
     * Each call builds a new presenter, and nothing is cached here, so one get never hands back
     * another's instance.
     */
    public DriverNpsPresenter get() {
        return (DriverNpsPresenter) MembersInjectors.injectMembers(this.membersInjector, new DriverNpsPresenter((GetDriverRatingUseCase) this.favoriteDestinationsRepositoryProvider.get()));
    }

    /**
     * Wraps the two inputs in a new factory.
     */
    public static Factory<DriverNpsPresenter> create(MembersInjector<DriverNpsPresenter> membersInjector, Provider<GetDriverRatingUseCase> favoriteDestinationsRepositoryProvider) {
        return new DriverNpsPresenterFactory(membersInjector, favoriteDestinationsRepositoryProvider);
    }
}
