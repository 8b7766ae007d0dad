/*
 * Builds AddFavoriteDestinationPresenter instances for Dagger. Each get() pulls a use case and an
 * error parser from their providers, constructs a fresh presenter, and runs the members injector
 * on it before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.driver.usecase.AddFavoriteDestinationUseCase;
import core.errors.ThrowableParser;
import javax.inject.Provider;

public final class AddFavoriteDestinationPresenterFactory implements Factory<AddFavoriteDestinationPresenter> {
    public final MembersInjector<AddFavoriteDestinationPresenter> membersInjector;

    public final Provider<AddFavoriteDestinationUseCase> addFavoriteDestinationUseCase;

    public final Provider<ThrowableParser> errorParser;

    public AddFavoriteDestinationPresenterFactory(MembersInjector<AddFavoriteDestinationPresenter> membersInjector, Provider<AddFavoriteDestinationUseCase> addFavoriteDestinationUseCase, Provider<ThrowableParser> errorParser) {
        this.membersInjector = membersInjector;
        this.addFavoriteDestinationUseCase = addFavoriteDestinationUseCase;
        this.errorParser = errorParser;
    }

    public static Factory<AddFavoriteDestinationPresenter> create(MembersInjector<AddFavoriteDestinationPresenter> membersInjector, Provider<AddFavoriteDestinationUseCase> addFavoriteDestinationUseCase, Provider<ThrowableParser> errorParser) {
        return new AddFavoriteDestinationPresenterFactory(membersInjector, addFavoriteDestinationUseCase, errorParser);
    }

    @Override
    public AddFavoriteDestinationPresenter get() {
        // Providers are read here rather than in the constructor. Every call therefore yields a
        // new presenter with whatever instances the providers hand out at that moment, and the
        // argument order follows the presenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new AddFavoriteDestinationPresenter(addFavoriteDestinationUseCase.get(), errorParser.get()));
    }
}
