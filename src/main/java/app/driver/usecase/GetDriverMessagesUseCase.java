/*
 * Fetches the driver's inbox message list from DriverRepository and returns that Single as is. The
 * Void input is never read, so callers may pass null.
 */
package app.driver.usecase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.DriverRepository;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.DriverInboxMessage;

public final class GetDriverMessagesUseCase extends UseCase<List<DriverInboxMessage>, Void> {
    public final DriverRepository driverRepository;

    public GetDriverMessagesUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        this.driverRepository = driverRepository;
    }

    @Override
    public Single<List<DriverInboxMessage>> interact(Void v) {
        Single<List<DriverInboxMessage>> driverMessagesList = this.driverRepository.getDriverMessagesList();
        return driverMessagesList;
    }
}
