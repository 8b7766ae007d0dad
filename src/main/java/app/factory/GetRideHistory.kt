package app.factory

import app.drive.data.RideDataSource
import io.reactivex.Single
import executor.PostExecutionThread
import executor.UseCaseExecutor
import domain.UseCase
import taxi.tap30.driver.core.entity.RideHistory

class GetRideHistory(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val rideRepository: RideDataSource
) : UseCase<List<@JvmSuppressWildcards RideHistory>, Int>(useCaseExecutor, postExecutionThread) {
    /**
     * The page number must be non-null; a null param throws NullPointerException here through the
     * !! operator.
     */
    override fun interact(param: Int?): Single<List<RideHistory>> {
        // The first parameter of getRideHistory keeps its default value.
        // Pages count from 1 and hold the data source's default limit of 10 items each.
        return rideRepository.getRideHistory(offset = (param!! - 1) * 10)
    }


}
