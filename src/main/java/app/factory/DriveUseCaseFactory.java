/*
 * Gives Dagger a new GetDriveHistory on each get(). Each call pulls the executor, post-execution
 * thread and drive data source from their providers, constructs the object, and runs member
 * injection on it. create() only wraps the constructor, so each call builds a separate factory.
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
 * Takes the same three dependency types as DriveHistoryUseCaseFactory but builds GetDriveHistory
 * instead.
 */
public final class DriveUseCaseFactory implements Factory<GetDriveHistory> {
    public final MembersInjector<GetDriveHistory> membersInjector;
    public final Provider<DriveDataSource> driveRepositoryProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    /**
     * Only stores the references. A null provider surfaces as a NullPointerException at the first
     * get(), not here.
     */
    public DriveUseCaseFactory(MembersInjector<GetDriveHistory> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriveDataSource> driveRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
    }

    /**
     * Parameter order must match the constructor: executor, thread, data source. Swapping the two
     * repository-free providers would not compile, because their types differ.
     */
    public static Factory<GetDriveHistory> create(MembersInjector<GetDriveHistory> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriveDataSource> driveRepositoryProvider) {
        return new DriveUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, driveRepositoryProvider);
    }

    @Override
    public GetDriveHistory get() {
        // Each provider's get() is called here, so every call resolves fresh dependencies. The new
        // object then goes through MembersInjectors.injectMembers with membersInjector.
        return MembersInjectors.injectMembers(this.membersInjector, new GetDriveHistory(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.driveRepositoryProvider.get()));
    }
}
