/*
 * Requests a list of ReferredUser from DriverRepository for an Integer argument and returns the
 * repository's Single unchanged. The executor and post-execution thread are handed to the
 * superclass.
 */
package app.driver.usecase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.ReferredUser;

public final class GetReferredUsersUseCase extends UseCase<List<ReferredUser>, Integer> {
    public final DriverRepository driverRepository;

    public GetReferredUsersUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    @Override
    public Single<List<ReferredUser>> interact(Integer num) {
        DriverRepository driverRepository = this.driverRepository;
        if (num != null) {
            return driverRepository.getReferredUsers(num);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
