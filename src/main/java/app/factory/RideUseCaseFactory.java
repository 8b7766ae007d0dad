package app.factory;

import app.drive.data.RideDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Provider that builds a new GetRideHistory on every get() and never caches an instance.
 */
public final class RideUseCaseFactory implements UQO.MRR<GetRideHistory> {
    public final PXS.MRR<GetRideHistory> membersInjector;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<RideDataSource> rideRepositoryProvider;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;

    public RideUseCaseFactory(PXS.MRR<GetRideHistory> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<RideDataSource> rideRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.rideRepositoryProvider = rideRepositoryProvider;
    }

    /**
     * Argument order matches the constructor: members injector, executor, post-execution thread,
     * then repository.
     */
    public static UQO.MRR<GetRideHistory> create(PXS.MRR<GetRideHistory> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<RideDataSource> rideRepositoryProvider) {
        return new RideUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, rideRepositoryProvider);
    }

    @Override
    public GetRideHistory get() {
        // Each provider's get() is called here, so dependencies resolve per call. The new object
        // then goes through UQO.HUI.injectMembers with membersInjector.
        return UQO.HUI.injectMembers(this.membersInjector, new GetRideHistory(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.rideRepositoryProvider.get()));
    }
}
