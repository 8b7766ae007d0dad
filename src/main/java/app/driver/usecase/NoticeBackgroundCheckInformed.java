/*
 * Records through the user session store whether the background-check notice was acknowledged, as
 * a use case that completes without a value and takes a Boolean.
 */
package app.driver.usecase;

import domain.CompletableUseCase;
import app.drive.data.UserSessionStore;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Completable;

public final class NoticeBackgroundCheckInformed extends CompletableUseCase<Boolean> {

    public final UserSessionStore repository;

    public NoticeBackgroundCheckInformed(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, final UserSessionStore repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Completable interact(Boolean parameter) {
        // The Boolean is passed as is; any effect of a null value is decided by the store.
        return repository.noticeBackgroundCheckInformed(parameter);
    }

    /**
     * Returns the same store the constructor received, for code that needs it outside the use
     * case.
     */
    public final UserSessionStore getRepository() {
        return this.repository;
    }
}
