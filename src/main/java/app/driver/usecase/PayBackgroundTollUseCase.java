/*
 * Triggers the repository's background toll payment and returns its Completable. The Unit input
 * carries nothing and is neither read nor null-checked.
 */
package app.driver.usecase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.CompletableUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Completable;

public final class PayBackgroundTollUseCase extends CompletableUseCase<Unit> {
    public final DriverRepository repository;

    public PayBackgroundTollUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "repository");
        this.repository = driverRepository;
    }

    /**
     * Returns the repository given to the constructor.
     */
    public final DriverRepository getRepository() {
        return this.repository;
    }

    @Override
    public Completable interact(Unit unit) {
        // Completion and errors come straight from the repository call. This method adds no retry
        // or handling.
        Completable payDriverBackgroundToll = this.repository.payDriverBackgroundToll();
        return payDriverBackgroundToll;
    }
}
