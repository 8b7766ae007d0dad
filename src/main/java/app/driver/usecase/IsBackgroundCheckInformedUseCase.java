/*
 * Returns the UserSessionStore's Boolean Single for whether the background check has been
 * communicated, passing it on unchanged. The store is kept in a field named repository and can
 * also be read through its getter.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.UserSessionStore;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public final class IsBackgroundCheckInformedUseCase extends UseCase<Boolean, Void> {
    public final UserSessionStore repository;

    public IsBackgroundCheckInformedUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, UserSessionStore userSessionStore) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(userSessionStore, "repository");
        this.repository = userSessionStore;
    }

    /**
     * Exposes the same store instance passed to the constructor.
     */
    public final UserSessionStore getRepository() {
        return this.repository;
    }

    @Override
    public Single<Boolean> interact(Void v) {
        Single<Boolean> isBackgroundCheckInformed = this.repository.isBackgroundCheckInformed();
        return isBackgroundCheckInformed;
    }
}
