/*
 * Turns the repository's call that yields a Car into a parameterless use case, with the executor
 * and post-execution thread handed to the UseCase base.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.Car;

public final class GetDriverAdditionInfo extends UseCase<Car, Void> {

    public final DriverRepository driverRepository;

    public GetDriverAdditionInfo(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, final DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.driverRepository = driverRepository;
    }

    @Override
    public Single<Car> interact(Void aVoid) {
        // interact never reads its argument and adds no mapping or error handling to the
        // repository's Single.
        return driverRepository.getDriverAdditionInfo();
    }
}
