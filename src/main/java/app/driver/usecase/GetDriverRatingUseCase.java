/*
 * Returns the repository's getDriverNps Single typed as DriverRating. The use case adds no input
 * and no transformation: the Void argument is ignored, and results and errors pass through
 * unchanged.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.DriverRating;

public final class GetDriverRatingUseCase extends UseCase<DriverRating, Void> {
    public final DriverRepository driverRepository;

    public GetDriverRatingUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    @Override
    public Single<DriverRating> interact(Void v) {
        Single<DriverRating> driverNps = this.driverRepository.getDriverNps();
        return driverNps;
    }
}
