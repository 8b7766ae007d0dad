package app.driver.usecase;

import app.drive.data.UserSessionStore;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

// Creates the use case from its providers and injects its members.
public final class IsBackgroundCheckInformedProviderFactory implements UQO.MRR<IsBackgroundCheckInformedUseCase> {
    /**
     * These fields are only read in get(). Every call builds a separate use case.
     */
    public final PXS.MRR<IsBackgroundCheckInformedUseCase> membersInjector;
    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;
    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Here the repository provider supplies a UserSessionStore, not a DriverRepository like the
     * other factories.
     */
    public final TVM.NZV<UserSessionStore> repositoryProvider;

    public IsBackgroundCheckInformedProviderFactory(PXS.MRR<IsBackgroundCheckInformedUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<UserSessionStore> repositoryProvider) {
        this.membersInjector = membersInjector;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes fresh values from the executor, post-execution thread and session-store providers, in
     * constructor order. Then the instance goes through injectMembers.
     */
    @Override
    public IsBackgroundCheckInformedUseCase get() {
        return UQO.HUI.injectMembers(this.membersInjector, new IsBackgroundCheckInformedUseCase(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.repositoryProvider.get()));
    }

    /**
     * Equivalent to the constructor, with arguments in the same order.
     */
    public static UQO.MRR<IsBackgroundCheckInformedUseCase> create(PXS.MRR<IsBackgroundCheckInformedUseCase> membersInjector, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<UserSessionStore> repositoryProvider) {
        return new IsBackgroundCheckInformedProviderFactory(membersInjector, useCaseExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
