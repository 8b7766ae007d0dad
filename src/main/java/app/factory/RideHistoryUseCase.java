/*
 * Fetches the history of one ride by Integer id. interact() passes the id to the RideDataSource
 * and returns that Single. The executor and thread go only to the UseCase base class, and only the
 * data source is kept in a field.
 */
package app.factory;

import app.drive.data.RideDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.RideHistory;

public final class RideHistoryUseCase extends UseCase<RideHistory, Integer> {
    public final RideDataSource rideRepository;

    public final RideDataSource getRideRepository() {
        return this.rideRepository;
    }

    @Override
    public Single<RideHistory> interact(Integer id) {
        RideDataSource rideDataSource = this.rideRepository;
        // A null id throws through Intrinsics.throwNpe before any lookup is made.
        if (id == null) {
            Intrinsics.throwNpe();
        }
        return rideDataSource.getRideHistoryById(id);
    }

    public RideHistoryUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, RideDataSource rideRepository) {
        // The super call must come first in Java, so the base class receives the executor and
        // thread before they are null-checked.
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(rideRepository, "rideRepository");
        this.rideRepository = rideRepository;
    }
}
