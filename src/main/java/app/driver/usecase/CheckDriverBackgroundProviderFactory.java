/*
 * Dagger factory for CheckDriverBackground. Each get call reads the executor, post-execution
 * thread and DriverRepository providers, passes their values to the CheckDriverBackground
 * constructor, and runs the members injector on the result. The static create method wraps the
 * four dependencies in a new factory.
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
public final class CheckDriverBackgroundProviderFactory implements Factory<CheckDriverBackground> {
    /**
     * Applied in get only after the constructor has run.
     */
    public final MembersInjector<CheckDriverBackground> membersInjector;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<DriverRepository> repositoryProvider;

    public CheckDriverBackgroundProviderFactory(MembersInjector<CheckDriverBackground> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CheckDriverBackground get() {
        return MembersInjectors.injectMembers(this.membersInjector, new CheckDriverBackground(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Returned as the Factory interface so callers need not refer to this class.
     */
    public static Factory<CheckDriverBackground> create(MembersInjector<CheckDriverBackground> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> repositoryProvider) {
        return new CheckDriverBackgroundProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
