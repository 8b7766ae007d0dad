/*
 * Dagger factory that builds IsBackgroundCheckInformedUseCase on each get. The provider named
 * repositoryProvider supplies a UserSessionStore, not a repository type. Its value is passed to
 * the use case with the executor and post-execution thread, and the members injector then runs on
 * the new instance. The static create method returns the factory.
 */
package app.driver.usecase;

import app.drive.data.UserSessionStore;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

// Creates the use case from its providers and injects its members.
public final class IsBackgroundCheckInformedProviderFactory implements Factory<IsBackgroundCheckInformedUseCase> {
    public final MembersInjector<IsBackgroundCheckInformedUseCase> membersInjector;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Holds a UserSessionStore provider despite its name, because the use case constructor takes a
     * UserSessionStore as its third argument.
     */
    public final Provider<UserSessionStore> repositoryProvider;

    public IsBackgroundCheckInformedProviderFactory(MembersInjector<IsBackgroundCheckInformedUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserSessionStore> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IsBackgroundCheckInformedUseCase get() {
        return MembersInjectors.injectMembers(this.membersInjector, new IsBackgroundCheckInformedUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Gives the same result as the constructor, typed as the Factory interface.
     */
    public static Factory<IsBackgroundCheckInformedUseCase> create(MembersInjector<IsBackgroundCheckInformedUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserSessionStore> repositoryProvider) {
        return new IsBackgroundCheckInformedProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
