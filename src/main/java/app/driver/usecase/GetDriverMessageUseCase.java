/*
 * Reads a DriverMessage from the DetailedDriverMessageStore and exposes it as a Single. The field
 * named ratingMessageDataStore is that store, and the Void argument is ignored.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.course.DetailedDriverMessageStore;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.DriverMessage;

public final class GetDriverMessageUseCase extends UseCase<DriverMessage, Void> {
    public final DetailedDriverMessageStore ratingMessageDataStore;

    public GetDriverMessageUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DetailedDriverMessageStore detailedDriverMessageStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(detailedDriverMessageStore, "ratingMessageDataStore");
        this.ratingMessageDataStore = detailedDriverMessageStore;
    }

    @Override
    public Single<DriverMessage> interact(Void v) {
        Single<DriverMessage> single = this.ratingMessageDataStore.get().toSingle();
        return single;
    }
}
