/*
 * Fetches the driver's referral reward from the repository as a parameterless use case whose
 * Single is returned unchanged.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.drive.data.DriverRepository;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.ReferralReward;

public final class GetReferralReward extends UseCase<ReferralReward, Void> {

    public final DriverRepository driverRepository;

    public GetReferralReward(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, final DriverRepository driverRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.driverRepository = driverRepository;
    }

    @Override
    public Single<ReferralReward> interact(Void aVoid) {
        // The Void argument is unused, and every call goes to getDriverReferralReward with no
        // caching here.
        return driverRepository.getDriverReferralReward();
    }
}
