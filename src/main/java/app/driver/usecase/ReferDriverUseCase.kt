/*
 * Submits a driver referral as a Completable. interact copies the params' phone and name into a
 * ReferralInfo and hands it to DriverRepository.submitReferral, while the base CompletableUseCase
 * receives the executor and the post-execution thread.
 */
package app.driver.usecase

import io.reactivex.Completable
import executor.PostExecutionThread
import executor.UseCaseExecutor
import domain.CompletableUseCase
import app.drive.data.DriverRepository
import taxi.tap30.driver.core.entity.ReferralInfo
import app.driver.usecase.ReferDriverUseCase.ReferDriverParams

class ReferDriverUseCase constructor(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val driverRepository: DriverRepository
) : CompletableUseCase<ReferDriverParams>(
    useCaseExecutor, postExecutionThread
) {
    /**
     * params must be non-null. A null value throws NullPointerException at the !! before any
     * referral is submitted.
     */
    override fun interact(params: ReferDriverParams?): Completable {
        return driverRepository.submitReferral(
            ReferralInfo(
                referredPhone = params!!.phone,
                referredName = params.name
            )
        )
    }

    /**
     * Name and phone are both Strings, so positional construction does not catch them swapped.
     */
    data class ReferDriverParams(val name: String, val phone: String)
}
