/*
 * Builds CancelFavoriteDestinationPresenter instances for Dagger: each get() pulls a use case and
 * an error parser from their providers, passes them to the constructor, and then lets the members
 * injector fill any field-injected dependencies on the new object.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.driver.usecase.CancelFavoriteDestinationUseCase;
import core.errors.ThrowableParser;

public final class CancelFavoriteDestinationPresenterFactory implements Factory<CancelFavoriteDestinationPresenter> {
    private final Provider<ThrowableParser> errorParserProvider;
    private final MembersInjector<CancelFavoriteDestinationPresenter> membersInjector;
    private final Provider<CancelFavoriteDestinationUseCase> useCaseProvider;

    public CancelFavoriteDestinationPresenterFactory(MembersInjector<CancelFavoriteDestinationPresenter> membersInjector,
                      Provider<CancelFavoriteDestinationUseCase> useCaseProvider,
                      Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.useCaseProvider = useCaseProvider;
        this.errorParserProvider = errorParserProvider;
    }

    /**
     * Static entry point; identical to calling the constructor with the same three arguments.
     */
    public static Factory<CancelFavoriteDestinationPresenter> create(
            MembersInjector<CancelFavoriteDestinationPresenter> membersInjector,
            Provider<CancelFavoriteDestinationUseCase> useCaseProvider,
            Provider<ThrowableParser> errorParserProvider) {
        return new CancelFavoriteDestinationPresenterFactory(membersInjector, useCaseProvider, errorParserProvider);
    }

    public CancelFavoriteDestinationPresenter get() {
        // Constructor values are set before field injection runs, so injected fields are not yet
        // filled while the constructor executes; every call returns a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new CancelFavoriteDestinationPresenter(useCaseProvider.get(), errorParserProvider.get()));
    }
}
