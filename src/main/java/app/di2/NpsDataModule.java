/*
 * Builds a GetDriverRatingUseCase from an executor, a post-execution thread and a
 * DriverRepository, returning a new instance per call.
 */
package app.di2;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import app.drive.data.DriverRepository;
import app.driver.usecase.GetDriverRatingUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class NpsDataModule {

    public final GetDriverRatingUseCase provideNpsData$tap30_driver_2_19_1_102019001_productionFinalRelease(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            DriverRepository driverRepository) {
        // Each argument is checked in order and the first null fails the call, naming that
        // parameter, before the use case is built.
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        return new GetDriverRatingUseCase(useCaseExecutor, postExecutionThread, driverRepository);
    }

}
