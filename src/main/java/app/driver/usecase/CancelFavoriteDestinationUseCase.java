/*
 * Passes a string argument to the repository's cancelFavoriteDestination and returns the resulting
 * Completable. The superclass receives the executor and post-execution thread, and the repository
 * is kept for interact.
 */
package app.driver.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.CompletableUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Completable;

public final class CancelFavoriteDestinationUseCase extends CompletableUseCase<String> {
    public final DriverRepository repository;

    public CancelFavoriteDestinationUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "repository");
        this.repository = driverRepository;
    }

    @Override
    public Completable interact(String str) {
        DriverRepository driverRepository = this.repository;
        if (str != null) {
            return driverRepository.cancelFavoriteDestination(str);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
