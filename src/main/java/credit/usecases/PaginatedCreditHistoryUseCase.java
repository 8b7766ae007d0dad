/*
 * Turns a page number into a request for that page of aggregated credit history, delegating to
 * CreditService with a page size fixed at ten.
 */
package credit.usecases;

import kotlin.jvm.internal.Intrinsics;

import domain.UseCase;

import app.drive.data.CreditService;

import io.reactivex.Single;

import java.util.List;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.AggregatedCreditHistory;

/**
 * Loads one page of aggregated credit history. The Integer parameter is the page number, passed
 * to paginateCreditHistory with the fixed page size.
 */
public final class PaginatedCreditHistoryUseCase extends UseCase<List<AggregatedCreditHistory>, Integer> {
    public final CreditService creditRepository;
    /**
     * The same count is sent with every request and, being final, cannot be changed after
     * construction.
     */
    public final int pageSize = 10;

    public PaginatedCreditHistoryUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, CreditService creditRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(creditRepository, "creditRepository");
        this.creditRepository = creditRepository;
    }

    @Override
    public Single<List<AggregatedCreditHistory>> interact(Integer parameter) {
        CreditService creditService = this.creditRepository;
        int i = this.pageSize;
        // A null page number is rejected: throwNpe raises NullPointerException, so the throw null
        // after it never runs and only ends the method for the type checker.
        if (parameter != null) {
            // Unboxes the page before the call, so page 2 becomes paginateCreditHistory(2, 10).
            return creditService.paginateCreditHistory(parameter.intValue(), i);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
