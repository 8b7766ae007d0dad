/*
 * Dagger factory for PayBackgroundTollUseCase. On each get it reads the executor, post-execution
 * thread and DriverRepository providers in that order, constructs the use case, and applies the
 * members injector. The static create method is the usual way to obtain one.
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
public final class PayBackgroundTollProviderFactory implements Factory<PayBackgroundTollUseCase> {
    /**
     * Runs in get on each freshly constructed use case, after the constructor.
     */
    public final MembersInjector<PayBackgroundTollUseCase> membersInjector;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<DriverRepository> repositoryProvider;

    public PayBackgroundTollProviderFactory(MembersInjector<PayBackgroundTollUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PayBackgroundTollUseCase get() {
        return MembersInjectors.injectMembers(this.membersInjector, new PayBackgroundTollUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Wraps the four dependencies and returns them behind the Factory interface.
     */
    public static Factory<PayBackgroundTollUseCase> create(MembersInjector<PayBackgroundTollUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        return new PayBackgroundTollProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
