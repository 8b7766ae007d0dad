/*
 * Reads motivation data from the motivation store and exposes it as a parameterless use case
 * returning a Single.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.course.MotivationDataStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.MotivationData;

/**
 * Get motivation info from {@link MotivationDataStore}
 * */
public final class GetMotivationData extends UseCase<MotivationData, Void> {
    public final MotivationDataStore motivationInfoDataStore;

    public GetMotivationData(
            UseCaseExecutor useCaseExecutor,
            PostExecutionThread postExecutionThread,
            MotivationDataStore motivationInfoDataStore) {
        super(useCaseExecutor, postExecutionThread);
        this.motivationInfoDataStore = motivationInfoDataStore;
    }

    @Override
    public Single<MotivationData> interact(Void param) {
        // UseCase's interact must return a Single, so the store's get() result is adapted with
        // toSingle. Emptiness and errors follow that conversion rather than any handling in this
        // class.
        return motivationInfoDataStore.get().toSingle();
    }
}
