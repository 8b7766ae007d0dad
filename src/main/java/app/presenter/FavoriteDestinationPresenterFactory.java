/*
 * Dagger factory for FavoriteDestinationPresenter. It holds a provider for the activation use case
 * and one for the error parser. On each get it builds a new presenter from their current values
 * and then applies the members injector to it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import javax.inject.Provider;
import app.driver.usecase.ActivateFavoriteDestinationUseCase;

public final class FavoriteDestinationPresenterFactory implements Factory<FavoriteDestinationPresenter> {
    /**
     * Run against every presenter built here, after the constructor.
     */
    public final MembersInjector<FavoriteDestinationPresenter> membersInjector;
    public final Provider<ThrowableParser> errorParserProvider;
    /**
     * Despite its name, this supplies the ActivateFavoriteDestinationUseCase, the presenter's
     * first constructor argument.
     */
    public final Provider<ActivateFavoriteDestinationUseCase> versionProvider;

    public FavoriteDestinationPresenterFactory(MembersInjector<FavoriteDestinationPresenter> membersInjector, Provider<ActivateFavoriteDestinationUseCase> versionProvider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.versionProvider = versionProvider;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public FavoriteDestinationPresenter get() {
        // The use case comes first and the error parser second, matching the presenter
        // constructor; each call yields a new instance.
        return MembersInjectors.injectMembers(this.membersInjector, new FavoriteDestinationPresenter(this.versionProvider.get(), this.errorParserProvider.get()));
    }

    /**
     * Static entry point that only forwards its three arguments to the constructor.
     */
    public static Factory<FavoriteDestinationPresenter> create(MembersInjector<FavoriteDestinationPresenter> membersInjector, Provider<ActivateFavoriteDestinationUseCase> versionProvider, Provider<ThrowableParser> errorParserProvider) {
        return new FavoriteDestinationPresenterFactory(membersInjector, versionProvider, errorParserProvider);
    }
}
