/*
 * Loads the detailed history of one drive by string id. interact() forwards the id to the
 * DriveDataSource and returns that Single unchanged. The executor and post-execution thread go to
 * the UseCase base class and are also kept in fields exposed through the two getters.
 */
package app.factory;

import app.drive.data.DriveDataSource;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import domain.UseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.DriveHistoryDetailed;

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
        // A null id throws through Intrinsics.throwNpe, so the data source is never called with
        // null.
        if (id == null) {
            Intrinsics.throwNpe();
        }
        // No mapping or error handling is added here; errors from the data source's Single reach
        // subscribers as they are.
        return driveDataSource.getDriveHistoryDetail(id);
    }

    /**
     * All three dependencies pass through Intrinsics.checkParameterIsNotNull before being stored. The
     * executor and thread also go to UseCase.
     */
    public DriveHistoryUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriveDataSource driveRepository) {
        // Java requires the super call first, so UseCase receives the executor and thread before
        // the null checks below run.
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driveRepository, "driveRepository");
        this.useCaseExecutor = useCaseExecutor;
        this.postExecutionThread = postExecutionThread;
        this.driveRepository = driveRepository;
    }
}
