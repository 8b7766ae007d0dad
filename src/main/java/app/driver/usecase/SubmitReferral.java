/*
 * Sends the driver's referral info to the repository as a use case that completes without a value,
 * with the executor and post-execution thread handed to its base class.
 */
package app.driver.usecase;

import domain.CompletableUseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.ReferralInfo;
import io.reactivex.Completable;

public final class SubmitReferral extends CompletableUseCase<ReferralInfo> {

    public final DriverRepository driverRepository;

    public SubmitReferral(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            final DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.driverRepository = driverRepository;
    }

    @Override
    public Completable interact(ReferralInfo referralInfo) {
        // The ReferralInfo is passed unchanged, and success or failure comes only from the
        // repository's Completable.
        return driverRepository.submitReferral(referralInfo);
    }
}
