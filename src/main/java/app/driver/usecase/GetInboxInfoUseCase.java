/*
 * Reads InboxInfo from the InboxInfoStore through its get() and converts the result with toSingle.
 * The Void input is unused.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.course.InboxInfoStore;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.InboxInfo;

public final class GetInboxInfoUseCase extends UseCase<InboxInfo, Void> {
    public final InboxInfoStore inboxInfoDataStore;

    public GetInboxInfoUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, InboxInfoStore inboxInfoStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(inboxInfoStore, "inboxInfoDataStore");
        this.inboxInfoDataStore = inboxInfoStore;
    }

    @Override
    public Single<InboxInfo> interact(Void v) {
        Single<InboxInfo> single = this.inboxInfoDataStore.get().toSingle();
        return single;
    }
}
