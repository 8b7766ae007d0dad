package app.driver.usecase;

import app.drive.data.DriverRepository;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

// Creates the use case from its providers and injects its members.
public final class PayBackgroundTollProviderFactory implements UQO.MRR<PayBackgroundTollUseCase> {
    /**
     * These fields are only read in get(), which builds a separate use case each time.
     */
    public final PXS.MRR<PayBackgroundTollUseCase> membersInjector;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<DriverRepository> repositoryProvider;

    public PayBackgroundTollProviderFactory(PXS.MRR<PayBackgroundTollUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Pulls the executor, the post-execution thread and the repository from their providers in
     * constructor order. The new instance then goes through injectMembers.
     */
    @Override
    public PayBackgroundTollUseCase get() {
        return UQO.HUI.injectMembers(this.membersInjector, new PayBackgroundTollUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Same as the constructor, with the same argument order.
     */
    public static UQO.MRR<PayBackgroundTollUseCase> create(PXS.MRR<PayBackgroundTollUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        return new PayBackgroundTollProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
