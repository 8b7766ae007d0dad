/*
 * Fetches the current user's credit as a one-shot Single by passing the request straight to the
 * injected CreditService, while the executor and post-execution thread are handed to the UseCase
 * base.
 */
package credit.usecases;

import kotlin.jvm.internal.Intrinsics;

import domain.UseCase;

import app.drive.data.CreditService;

import io.reactivex.Single;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.Credit;

public final class GetUserCreditUseCase extends UseCase<Credit, Void> {
    public final CreditService creditRepository;

    public GetUserCreditUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, CreditService creditRepository) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(creditRepository, "creditRepository");
        this.creditRepository = creditRepository;
    }

    @Override
    public Single<Credit> interact(Void parameter) {
        // Takes no input, so the Void parameter is ignored and each call returns whatever Single
        // the service gives.
        return this.creditRepository.getUserCredit();
    }
}
