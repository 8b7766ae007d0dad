/*
 * Dagger factory for GetFavoriteDestinationStatusUseCase, which it obtains from
 * PaymentModule.provideCreditInteractor using an executor, a post-execution thread and a
 * DriverRepository. The factory holds only the module and the three providers; create() wraps them
 * and get() turns them into a use case, so the module runs once per get() call.
 */
package app.di2;

import app.driver.usecase.GetFavoriteDestinationStatusUseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteDestinationStatusFactory implements Factory<GetFavoriteDestinationStatusUseCase> {
    /**
     * The module whose provideCreditInteractor builds the use case; it is set once in the
     * constructor and never replaced.
     */
    public final PaymentModule module;

    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    public final Provider<PostExecutionThread> postExecutionThreadProvider;

    public final Provider<DriverRepository> driverRepositoryProvider;

    public FavoriteDestinationStatusFactory(PaymentModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> driverRepositoryProvider) {
        this.module = module;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    @Override
    public GetFavoriteDestinationStatusUseCase get() {
        // The three providers are asked in argument order on every call; a null result from the
        // module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideCreditInteractor(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(), driverRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetFavoriteDestinationStatusUseCase> create(PaymentModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> driverRepositoryProvider) {
        return new FavoriteDestinationStatusFactory(module, useCaseExecutorProvider, postExecutionThreadProvider, driverRepositoryProvider);
    }

    /**
     * Same module call with ready values, bypassing both the providers and the null check.
     */
    public static GetFavoriteDestinationStatusUseCase proxyProvideGetFavoriteDestinationStatus(PaymentModule module, UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        return module.provideCreditInteractor(useCaseExecutor, postExecutionThread, driverRepository);
    }
}
