/*
 * Provides the driver message held in the message store as a parameterless use case. The store's
 * get() result is adapted to a Single for the UseCase base.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.course.DriverMessageStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.DriverMessage;

public final class GetOfflineMessage extends UseCase<DriverMessage, Void> {
    public final DriverMessageStore offlineMessageDataStore;

    public GetOfflineMessage(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, DriverMessageStore offlineMessageDataStore) {
        super(useCaseExecutor, postExecutionThread);
        this.offlineMessageDataStore = offlineMessageDataStore;
    }

    @Override
    public Single<DriverMessage> interact(Void none) {
        // toSingle is applied because UseCase's interact must return a Single. The local variable
        // adds no step before the return.
        Single<DriverMessage> single = offlineMessageDataStore.get().toSingle();
        return single;
    }
}
