package app.factory;

import app.drive.data.DriveDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Provider that builds a new DriveHistoryUseCase on every get() and never caches an instance.
 */
public final class DriveHistoryUseCaseFactory implements UQO.MRR<DriveHistoryUseCase> {
    public final PXS.MRR<DriveHistoryUseCase> membersInjector;
    public final TVM.NZV<DriveDataSource> driveRepositoryProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;

    public DriveHistoryUseCaseFactory(PXS.MRR<DriveHistoryUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriveDataSource> driveRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
    }

    /**
     * Argument order matches the constructor: members injector, executor, post-execution thread,
     * then drive repository.
     */
    public static UQO.MRR<DriveHistoryUseCase> create(PXS.MRR<DriveHistoryUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriveDataSource> driveRepositoryProvider) {
        return new DriveHistoryUseCaseFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, driveRepositoryProvider);
    }

    @Override
    public DriveHistoryUseCase get() {
        // Providers are queried at each get(), not at construction. The result passes through
        // UQO.HUI.injectMembers with membersInjector before being returned.
        return UQO.HUI.injectMembers(this.membersInjector, new DriveHistoryUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.driveRepositoryProvider.get()));
    }
}
