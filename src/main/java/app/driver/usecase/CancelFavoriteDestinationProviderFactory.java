package app.driver.usecase;

import app.drive.data.DriverRepository;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

// Creates the use case from its providers and injects its members.
public final class CancelFavoriteDestinationProviderFactory implements UQO.MRR<CancelFavoriteDestinationUseCase> {
    /**
     * These fields are only read in get(). Each call builds a separate use case.
     */
    public final PXS.MRR<CancelFavoriteDestinationUseCase> membersInjector;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<DriverRepository> repositoryProvider;

    public CancelFavoriteDestinationProviderFactory(PXS.MRR<CancelFavoriteDestinationUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes fresh values from all three providers in constructor order: executor, post-execution
     * thread, repository. Then the new instance goes through injectMembers.
     */
    @Override
    public CancelFavoriteDestinationUseCase get() {
        return UQO.HUI.injectMembers(this.membersInjector, new CancelFavoriteDestinationUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Equivalent to the constructor. The arguments keep the same order.
     */
    public static UQO.MRR<CancelFavoriteDestinationUseCase> create(PXS.MRR<CancelFavoriteDestinationUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        return new CancelFavoriteDestinationProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
