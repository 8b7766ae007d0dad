package app.driver.usecase;

import app.drive.data.DriverRepository;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

// Creates the use case from its providers and injects its members.
public final class CheckDriverBackgroundProviderFactory implements UQO.MRR<CheckDriverBackground> {
    /**
     * These fields are only read in get(), which asks each provider anew on every call.
     */
    public final PXS.MRR<CheckDriverBackground> membersInjector;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    public final TVM.NZV<DriverRepository> repositoryProvider;

    public CheckDriverBackgroundProviderFactory(PXS.MRR<CheckDriverBackground> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Builds a new use case on every call. Its constructor takes the executor, then the
     * post-execution thread, then the repository. The instance is passed through injectMembers
     * before it is returned.
     */
    @Override
    public CheckDriverBackground get() {
        return UQO.HUI.injectMembers(this.membersInjector, new CheckDriverBackground(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Same result as calling the constructor, with the arguments in the same order.
     */
    public static UQO.MRR<CheckDriverBackground> create(PXS.MRR<CheckDriverBackground> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<DriverRepository> repositoryProvider) {
        return new CheckDriverBackgroundProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
