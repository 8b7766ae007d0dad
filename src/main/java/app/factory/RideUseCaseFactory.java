/*
 * Gives Dagger a new GetRideHistory on each get(). Each call pulls the executor, post-execution
 * thread and ride data source from their providers, constructs the object, and runs member
 * injection on it. create() is a static shortcut for the constructor.
 */
package app.factory;

import app.drive.data.RideDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Has the same shape as the drive factories but takes a RideDataSource provider for the repository
 * slot.
 */
public final class RideUseCaseFactory implements Factory<GetRideHistory> {
    public final MembersInjector<GetRideHistory> membersInjector;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<RideDataSource> rideRepositoryProvider;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    /**
     * Only stores the references; no provider is queried here. A null provider fails later, at
     * get().
     */
    public RideUseCaseFactory(MembersInjector<GetRideHistory> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RideDataSource> rideRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
    }

    /**
     * Argument order must match the constructor: injector, executor, thread, data source. Each
     * call returns a new factory.
     */
    public static Factory<GetRideHistory> create(MembersInjector<GetRideHistory> membersInjector, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RideDataSource> rideRepositoryProvider) {
        return new RideUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, rideRepositoryProvider);
    }

    @Override
    public GetRideHistory get() {
        // Each provider's get() is called here, so dependencies resolve per call. The new object
        // then goes through MembersInjectors.injectMembers with membersInjector.
        return MembersInjectors.injectMembers(this.membersInjector, new GetRideHistory(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.rideRepositoryProvider.get()));
    }
}
