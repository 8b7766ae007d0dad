/*
 * Returns the service's join request as a Completable. Through the inherited execute it runs on
 * the use case scheduler and reports completion or error on the post-execution thread. Callers
 * pass null.
 */
package loyalty;

import io.reactivex.Completable;

import app.drive.data.LoyaltyService;
import domain.CompletableUseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Joins the driver to the loyalty club.
 */
public final class JoinLoyaltyClubUseCase extends CompletableUseCase<Void> {
    public final LoyaltyService loyaltyService;

    public JoinLoyaltyClubUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, LoyaltyService loyaltyService) {
        super(useCaseExecutor, postExecutionThread);
        this.loyaltyService = loyaltyService;
    }

    @Override
    public Completable interact(Void aVoid) {
        return loyaltyService.joinLoyaltyClub();
    }
}
