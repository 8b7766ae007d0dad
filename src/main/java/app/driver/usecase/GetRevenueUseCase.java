/*
 * Loads an Earning and Performance pair from DriverRepository, saves the Earning into
 * EarningStore, and emits the pair unchanged. Both collaborators are held from construction, and
 * the Void input is ignored.
 */
package app.driver.usecase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.course.EarningStore;
import app.drive.data.DriverRepository;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;
import kotlin.Pair;

public final class GetRevenueUseCase extends UseCase<Pair<Earning, Performance>, Void> {
    public final DriverRepository driverRepository;
    public final EarningStore revenueDataStore;

    public GetRevenueUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverRepository driverRepository, EarningStore earningStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(driverRepository, "driverRepository");
        Intrinsics.checkParameterIsNotNull(earningStore, "revenueDataStore");
        this.driverRepository = driverRepository;
        this.revenueDataStore = earningStore;
    }

    @Override
    public Single<Pair<Earning, Performance>> interact(Void v) {
        // Stores the earning part of the revenue and passes the pair on unchanged.
        Single<Pair<Earning, Performance>> map = this.driverRepository.getRevenue().map(new Function<Pair<Earning, Performance>, Pair<Earning, Performance>>() {
            @Override
            public Pair<Earning, Performance> apply(Pair<Earning, Performance> it) {
                // Asserts the Kotlin non-null contract. RxJava does not hand null to map, so in
                // practice this always passes.
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Only getFirst, the Earning, is stored. The Performance half is passed on but not
                // persisted here.
                GetRevenueUseCase.this.revenueDataStore.save(it.getFirst());
                return it;
            }
        });
        // The message string is what Kotlin reports if the built Single were null.
        Intrinsics.checkExpressionValueIsNotNull(map, "driverRepository.getReve…  return@map it\n        }");
        return map;
    }
}
