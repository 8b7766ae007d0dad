/*
 * Dagger factory that builds a new CancelFavoriteDestinationUseCase on each get call. The
 * executor, post-execution thread and repository providers are read in that order, and their
 * values go straight into the use case constructor. The members injector then runs on the new
 * instance. The static create method is how callers obtain the factory.
 */
package app.driver.usecase;

import app.drive.data.DriverRepository;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

// Creates the use case from its providers and injects its members.
public final class CancelFavoriteDestinationProviderFactory implements Factory<CancelFavoriteDestinationUseCase> {
    /**
     * Used only in get, after construction, so member injection always works on a fully built use
     * case.
     */
    public final MembersInjector<CancelFavoriteDestinationUseCase> membersInjector;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<DriverRepository> repositoryProvider;

    public CancelFavoriteDestinationProviderFactory(MembersInjector<CancelFavoriteDestinationUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CancelFavoriteDestinationUseCase get() {
        return MembersInjectors.injectMembers(this.membersInjector, new CancelFavoriteDestinationUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Does the same as the constructor but returns the Factory interface, so callers depend only
     * on that type.
     */
    public static Factory<CancelFavoriteDestinationUseCase> create(MembersInjector<CancelFavoriteDestinationUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        return new CancelFavoriteDestinationProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
