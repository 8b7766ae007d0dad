package app.factory;

import app.drive.data.RideDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;

import DNC.RPN_2;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.RideHistory;

/**
 * Looks up one ride's history by Integer id through RideDataSource.
 */
public final class RideHistoryUseCase extends UseCase<RideHistory, Integer> {
    public final RideDataSource rideRepository;

    public final RideDataSource getRideRepository() {
        return this.rideRepository;
    }

    @Override
    public Single<RideHistory> interact(Integer id) {
        RideDataSource rideDataSource = this.rideRepository;
        if (id == null) {
            RPN_2.throwNpe();
        }
        return rideDataSource.getRideHistoryById(id);
    }

    /**
     * Only rideRepository is kept here, and the executor and thread are handed to UseCase.
     */
    public RideHistoryUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, RideDataSource rideRepository) {
        super(useCaseExecutor, postExecutionThread);
        RPN_2.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        RPN_2.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        RPN_2.checkParameterIsNotNull(rideRepository, "rideRepository");
        this.rideRepository = rideRepository;
    }
}
