/*
 * Supplies a ReferDriverUseCase by taking an executor, a post-execution thread and a
 * DriverRepository from their providers and passing them to ReferralModule.provideReferDriver.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import executor.UseCaseExecutor;
import executor.PostExecutionThread;

import app.drive.data.DriverRepository;
import app.driver.usecase.ReferDriverUseCase;

public final class ReferDriverFactory implements Factory<ReferDriverUseCase> {
    public final ReferralModule module;
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * constructor order and the order in get() matter, and get() reads the providers as executor,
     * thread, then repository.
     */
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    public ReferDriverFactory(ReferralModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> driverRepositoryProvider) {
        this.module = module;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
    }

    public static Factory<ReferDriverUseCase> create(ReferralModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<DriverRepository> driverRepositoryProvider) {
        return new ReferDriverFactory(module, useCaseExecutorProvider, postExecutionThreadProvider, driverRepositoryProvider);
    }

    @Override
    public ReferDriverUseCase get() {
        // All three providers are read and the module is called on every request. A null use case
        // throws a NullPointerException. With no static proxy here, get() is the only way to
        // obtain one.
        return Preconditions.checkNotNull(this.module.provideReferDriver(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.driverRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
