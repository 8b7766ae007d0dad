/*
 * Builds the revenue data by fetching the user's credit and settlement state together and pairing
 * them into one RevenueData. interact zips the two Singles. The settlement request first passes
 * through SettlementErrorHandler, so a settlement that was never set up arrives as an ordinary
 * value rather than an error. RevenueCombiner only wraps the two results. The executor and
 * post-execution thread are passed straight on to the UseCase base class.
 */
package settlement.revenue;

import app.drive.data.CreditService;
import app.drive.data.SettlementService;

import app.json.ApiErrorsKt;

import com.orhanobut.logger.Logger;

import executor.PostExecutionThread;
import domain.UseCase;
import executor.UseCaseExecutor;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.Credit;
import taxi.tap30.driver.core.entity.Error;
import taxi.tap30.driver.core.entity.RevenueData;
import taxi.tap30.driver.core.entity.SettlementInfoState;

public final class RevenueUseCase extends UseCase<RevenueData, Void> {
    public final CreditService creditRepository;
    public final SettlementService settlementRepository;

    public RevenueUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, CreditService creditRepository, SettlementService settlementRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.creditRepository = creditRepository;
        this.settlementRepository = settlementRepository;
    }

    @Override
    public Single<RevenueData> interact(Void param) {
        // zip emits only when both sources succeed, so a credit failure fails the whole result.
        // Any settlement error other than the not-defined code also fails it. The error handler is
        // attached to the settlement source alone, so credit errors are never converted.
        Single<RevenueData> single = Single.zip(this.creditRepository.getUserCredit(), this.settlementRepository.getUserSettlement().onErrorResumeNext(SettlementErrorHandler.INSTANCE), RevenueCombiner.INSTANCE);
        return single;
    }

    // Turns a "settlement not defined" error into SettlementIsNotSet; other errors pass through.
    public static final class SettlementErrorHandler implements Function<Throwable, SingleSource<? extends SettlementInfoState>> {
        public static final SettlementErrorHandler INSTANCE = new SettlementErrorHandler();

        @Override
        public final SingleSource<? extends SettlementInfoState> apply(Throwable throwable) {
            Error error = ApiErrorsKt.error(throwable);
            if (error != null) {
                // Only the exact code SETTLEMENT_NOT_DEFINED is converted. A throwable with no
                // parsed Error (null) or with any other code falls through and is re-emitted
                // unchanged.
                Error notDefinedError = Intrinsics.areEqual(error.getCode(), "SETTLEMENT_NOT_DEFINED") ? error : null;
                if (notDefinedError != null) {
                    Logger.d("bankInfo is not set yet, " + error, new Object[0]);
                    return Single.just(SettlementInfoState.SettlementIsNotSet.INSTANCE);
                }
            }

            return Single.error(throwable);
        }
    }

    public static final class RevenueCombiner implements BiFunction<Credit, SettlementInfoState, RevenueData> {
        public static final RevenueCombiner INSTANCE = new RevenueCombiner();

        @Override
        public final RevenueData apply(Credit credit, SettlementInfoState settlementInfo) {
            // The arguments follow the zip source order: credit first, settlement state second.
            return new RevenueData(credit, settlementInfo);
        }
    }
}
