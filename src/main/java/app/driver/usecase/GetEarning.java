/*
 * Exposes Earning values from the earning store as a parameterless stream use case, with the
 * executor and post-execution thread passed to the StreamUseCase base.
 */
package app.driver.usecase;

import base.StreamUseCase;
import app.course.EarningStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.Earning;
import io.reactivex.Observable;

public final class GetEarning extends StreamUseCase<Earning, Void> {
    public final EarningStore revenueDataStore;

    public GetEarning(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, EarningStore revenueDataStore) {
        super(useCaseExecutor, postExecutionThread);
        this.revenueDataStore = revenueDataStore;
    }

    @Override
    public Observable<Earning> interact(Void param) {
        // StreamUseCase requires an Observable, so the store's get() result is converted with
        // toObservable before it is returned.
        return revenueDataStore.get().toObservable();
    }
}
