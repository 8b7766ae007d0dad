/*
 * Returns the loyalty service's status request unchanged, and the inherited execute adds the
 * threading. The parameter is Void, so callers pass null, its only value, and it goes unused.
 */
package loyalty;

import io.reactivex.Single;

import app.drive.data.LoyaltyService;
import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

/**
 * Loads the driver's loyalty club status from the loyalty service.
 */
public final class GetLoyaltyStatusUseCase extends UseCase<LoyaltyStatus, Void> {
    public final LoyaltyService loyaltyService;

    public GetLoyaltyStatusUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, LoyaltyService loyaltyService) {
        super(useCaseExecutor, postExecutionThread);
        this.loyaltyService = loyaltyService;
    }

    @Override
    public Single<LoyaltyStatus> interact(Void aVoid) {
        return loyaltyService.getLoyaltyStatus();
    }
}
