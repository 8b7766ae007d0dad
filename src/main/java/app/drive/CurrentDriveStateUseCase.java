/*
 * Use case that ignores its Unit input and asks the drive data source for the current drive state
 * as a coroutine call.
 */
package app.drive;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.drive.data.DriveDataSource;

import usecase.UseCase;

import taxi.tap30.driver.core.entity.CurrentDriveState;

public final class CurrentDriveStateUseCase extends UseCase<Unit, CurrentDriveState> {
    public final DriveDataSource driveRepository;

    public CurrentDriveStateUseCase(DriveDataSource driveRepository) {
        this.driveRepository = driveRepository;
    }

    @Override
    public Object execute(Unit itemOfType, Continuation<? super CurrentDriveState> continuation) {
        // The caller's continuation is passed straight through, so the data source resumes the
        // caller directly.
        return driveRepository.getTripByDriveId(continuation);
    }
}
