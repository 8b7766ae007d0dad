/*
 * Returns the loyalty service's levels request as it is, and the inherited execute adds the
 * scheduling. The parameter type is Void, so the only argument callers can pass is null, and it is
 * ignored.
 */
package loyalty;

import io.reactivex.Single;

import app.drive.data.LoyaltyService;
import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.LoyaltyAllLevels;

/**
 * Loads every loyalty club level from the loyalty service.
 */
public final class GetLoyaltyLevelsUseCase extends UseCase<LoyaltyAllLevels, Void> {
    public final LoyaltyService loyaltyService;

    public GetLoyaltyLevelsUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, LoyaltyService loyaltyService) {
        super(useCaseExecutor, postExecutionThread);
        this.loyaltyService = loyaltyService;
    }

    @Override
    public Single<LoyaltyAllLevels> interact(Void aVoid) {
        return loyaltyService.getLoyaltyLevels();
    }
}
