/*
 * Requests a withdrawal and then reloads the user's credit, so the caller receives the balance as
 * it stands after the withdrawal.
 */
package settlement.revenue;

import app.drive.data.CreditService;
import app.drive.data.SettlementService;

import executor.PostExecutionThread;
import domain.UseCase;
import executor.UseCaseExecutor;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Credit;

public final class WithdrawUseCase extends UseCase<Credit, Void> {
    public final SettlementService settlementRepository;
    public final CreditService creditRepository;

    public WithdrawUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, SettlementService settlementRepository, CreditService creditRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.settlementRepository = settlementRepository;
        this.creditRepository = creditRepository;
    }

    @Override
    public Single<Credit> interact(Void param) {
        // andThen subscribes to the credit request only after withdraw completes. If withdraw
        // fails, its error is emitted and credit is never fetched.
        Single<Credit> single = this.settlementRepository.withdraw().andThen(this.creditRepository.getUserCredit());
        return single;
    }
}
