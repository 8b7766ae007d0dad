package app.factory;

import app.drive.data.DriveDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;

import DNC.RPN_2;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.DriveHistoryDetailed;

/**
 * Loads detailed history for one drive, keyed by its String id, through DriveDataSource.
 */
public final class DriveHistoryUseCase extends UseCase<DriveHistoryDetailed, String> {
    public final UseCaseExecutor useCaseExecutor;
    public final PostExecutionThread postExecutionThread;
    public final DriveDataSource driveRepository;

    public final PostExecutionThread getPostExecutionThread() {
        return this.postExecutionThread;
    }

    public final UseCaseExecutor getUseCaseExecutor() {
        return this.useCaseExecutor;
    }

    @Override
    public Single<DriveHistoryDetailed> interact(String id) {
        DriveDataSource driveDataSource = this.driveRepository;
        if (id == null) {
            RPN_2.throwNpe();
        }
        return driveDataSource.getDriveHistoryDetail(id);
    }

    /**
     * All three dependencies pass through RPN_2.checkParameterIsNotNull before being stored. The
     * executor and thread also go to UseCase.
     */
    public DriveHistoryUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriveDataSource driveRepository) {
        super(useCaseExecutor, postExecutionThread);
        RPN_2.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        RPN_2.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        RPN_2.checkParameterIsNotNull(driveRepository, "driveRepository");
        this.useCaseExecutor = useCaseExecutor;
        this.postExecutionThread = postExecutionThread;
        this.driveRepository = driveRepository;
    }
}
