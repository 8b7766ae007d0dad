/*
 * Gives Dagger a new DriveHistoryUseCase on each get(). Each call pulls the executor,
 * post-execution thread and drive data source from their providers, constructs the use case, and
 * runs member injection on it. create() is a static shortcut for the constructor, and the factory
 * keeps no built instance between calls.
 */
package app.factory;

import app.drive.data.DriveDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Holds four references fixed at construction; the providers decide whether repeated get() calls
 * share dependencies.
 */
public final class DriveHistoryUseCaseFactory implements Factory<DriveHistoryUseCase> {
    public final MembersInjector<DriveHistoryUseCase> membersInjector;
    public final Provider<DriveDataSource> driveRepositoryProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    /**
     * Parameters come in the same order the use case constructor needs them: executor, thread,
     * data source. Field declaration order differs and has no effect.
     */
    public DriveHistoryUseCaseFactory(MembersInjector<DriveHistoryUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriveDataSource> driveRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
    }

    /**
     * Returns a new factory on each call and checks none of its arguments for null.
     */
    public static Factory<DriveHistoryUseCase> create(MembersInjector<DriveHistoryUseCase> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriveDataSource> driveRepositoryProvider) {
        return new DriveHistoryUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, driveRepositoryProvider);
    }

    @Override
    public DriveHistoryUseCase get() {
        // Providers are queried at each get(), not at construction. The result passes through
        // MembersInjectors.injectMembers with membersInjector before being returned.
        return MembersInjectors.injectMembers(this.membersInjector, new DriveHistoryUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.driveRepositoryProvider.get()));
    }
}
