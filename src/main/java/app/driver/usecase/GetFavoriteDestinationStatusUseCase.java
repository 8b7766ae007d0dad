/*
 * Returns the repository's FavoriteDestinationStatus Single without changing it. The constructor
 * keeps only the repository, after passing the executor and post-execution thread to the
 * superclass.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.FavoriteDestinationStatus;

public final class GetFavoriteDestinationStatusUseCase extends UseCase<FavoriteDestinationStatus, Void> {
    public final DriverRepository repository;

    public GetFavoriteDestinationStatusUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "repository");
        this.repository = driverRepository;
    }

    @Override
    public Single<FavoriteDestinationStatus> interact(Void v) {
        Single<FavoriteDestinationStatus> favoriteDestinationStatus = this.repository.getFavoriteDestinationStatus();
        return favoriteDestinationStatus;
    }
}
