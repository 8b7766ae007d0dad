/*
 * Dagger factory for PhoneSignInPresenter. It stores a LoginUseCase provider and an error-parser
 * provider. On each get it builds a new presenter from their current values and passes it through
 * the members injector before returning it.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import core.errors.ThrowableParser;
import javax.inject.Provider;
import app.usecase.LoginUseCase;

public final class PhoneSignInPresenterFactory implements Factory<PhoneSignInPresenter> {
    /**
     * Applied to each presenter after construction.
     */
    public final MembersInjector<PhoneSignInPresenter> membersInjector;
    public final Provider<ThrowableParser> errorParserProvider;
    /**
     * Supplies the LoginUseCase, passed first to the presenter constructor.
     */
    public final Provider<LoginUseCase> provider;

    public PhoneSignInPresenterFactory(MembersInjector<PhoneSignInPresenter> membersInjector, Provider<LoginUseCase> provider, Provider<ThrowableParser> errorParserProvider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
        this.errorParserProvider = errorParserProvider;
    }

    @Override
    public PhoneSignInPresenter get() {
        // Each call asks both providers again and returns a newly built, member-injected
        // presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new PhoneSignInPresenter(this.provider.get(), this.errorParserProvider.get()));
    }

    /**
     * Static entry point that only forwards its arguments to the constructor.
     */
    public static Factory<PhoneSignInPresenter> create(MembersInjector<PhoneSignInPresenter> membersInjector, Provider<LoginUseCase> provider, Provider<ThrowableParser> errorParserProvider) {
        return new PhoneSignInPresenterFactory(membersInjector, provider, errorParserProvider);
    }
}
