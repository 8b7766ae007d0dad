package app.factory

import app.drive.data.DriveDataSource
import io.reactivex.Single
import executor.PostExecutionThread
import executor.UseCaseExecutor
import domain.UseCase
import taxi.tap30.driver.core.entity.DriveHistory

class GetDriveHistory(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val driveRepository: DriveDataSource
) : UseCase<List<@JvmSuppressWildcards DriveHistory>, Int>(useCaseExecutor, postExecutionThread) {
    /**
     * The page number must be non-null; a null param throws NullPointerException here through the
     * !! operator.
     */
    override fun interact(param: Int?): Single<List<DriveHistory>> {
        // The first parameter of getDriveHistory keeps its default value.
        // Pages count from 1 and hold the data source's default limit of 10 items each.
        return driveRepository.getDriveHistory(offset = (param!! - 1) * 10)
    }


}
