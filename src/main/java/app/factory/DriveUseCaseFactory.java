package app.factory;

import app.drive.data.DriveDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Provider that builds a new GetDriveHistory on every get() and never caches an instance.
 */
public final class DriveUseCaseFactory implements UQO.MRR<GetDriveHistory> {
    public final PXS.MRR<GetDriveHistory> membersInjector;
    public final TVM.NZV<DriveDataSource> driveRepositoryProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;

    public DriveUseCaseFactory(PXS.MRR<GetDriveHistory> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriveDataSource> driveRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
    }

    /**
     * Argument order matches the constructor: members injector, executor, post-execution thread,
     * then drive repository.
     */
    public static UQO.MRR<GetDriveHistory> create(PXS.MRR<GetDriveHistory> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriveDataSource> driveRepositoryProvider) {
        return new DriveUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, driveRepositoryProvider);
    }

    @Override
    public GetDriveHistory get() {
        // Each provider's get() is called here, so every call resolves fresh dependencies. The new
        // object then goes through UQO.HUI.injectMembers with membersInjector.
        return UQO.HUI.injectMembers(this.membersInjector, new GetDriveHistory(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.driveRepositoryProvider.get()));
    }
}
