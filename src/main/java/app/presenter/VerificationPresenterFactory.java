/*
 * Builds VerificationPresenter instances for Dagger: each get() takes one value from each of six
 * providers, passes them to the constructor, then runs the members injector on the new presenter.
 * The static create and the public constructor take the same arguments in the same order.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.usecase.AddAccountUseCase;
import app.usecase.ConfirmVerificationUseCase;
import app.usecase.LoginUseCase;
import app.usecase2.SaveUserUseCase;
import core.errors.ThrowableParser;
import app.adjust.AdjustAgent;

public final class VerificationPresenterFactory implements Factory<VerificationPresenter> {
    /**
     * Field names say nothing of the types held; by type parameter this one supplies AdjustAgent,
     * dataSourceProvider LoginUseCase, repositoryProvider ConfirmVerificationUseCase,
     * apiServiceProvider SaveUserUseCase and storageProvider AddAccountUseCase.
     */
    private final Provider<AdjustAgent> clockProvider;
    private final Provider<LoginUseCase> dataSourceProvider;
    private final Provider<ThrowableParser> errorParserProvider;
    private final MembersInjector<VerificationPresenter> membersInjector;
    private final Provider<ConfirmVerificationUseCase> repositoryProvider;
    private final Provider<SaveUserUseCase> apiServiceProvider;
    private final Provider<AddAccountUseCase> storageProvider;

    public VerificationPresenterFactory(MembersInjector<VerificationPresenter> membersInjector,
                      Provider<ConfirmVerificationUseCase> repositoryProvider,
                      Provider<LoginUseCase> dataSourceProvider,
                      Provider<SaveUserUseCase> apiServiceProvider,
                      Provider<ThrowableParser> errorParserProvider,
                      Provider<AddAccountUseCase> storageProvider,
                      Provider<AdjustAgent> clockProvider) {
        // Assignments only; no provider is called until get(), so dependencies are resolved once
        // per presenter built.
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.errorParserProvider = errorParserProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    public static Factory<VerificationPresenter> create(MembersInjector<VerificationPresenter> membersInjector,
                                                            Provider<ConfirmVerificationUseCase> repositoryProvider,
                                                            Provider<LoginUseCase> dataSourceProvider,
                                                            Provider<SaveUserUseCase> apiServiceProvider,
                                                            Provider<ThrowableParser> errorParserProvider,
                                                            Provider<AddAccountUseCase> storageProvider,
                                                            Provider<AdjustAgent> clockProvider) {
        // Arguments pass through in unchanged order, so any change to the constructor's parameter
        // order must be mirrored here.
        return new VerificationPresenterFactory(membersInjector, repositoryProvider, dataSourceProvider, apiServiceProvider, errorParserProvider, storageProvider, clockProvider);
    }

    public VerificationPresenter get() {
        // Constructor order is ConfirmVerificationUseCase, LoginUseCase, SaveUserUseCase,
        // ThrowableParser, AddAccountUseCase, AdjustAgent; field injection runs after
        // construction, and each call yields a new presenter with fresh provider values.
        return MembersInjectors.injectMembers(membersInjector, new VerificationPresenter(
                repositoryProvider.get(),
                dataSourceProvider.get(),
                apiServiceProvider.get(),
                errorParserProvider.get(),
                storageProvider.get(),
                clockProvider.get()));
    }
}
