/*
 * Wraps the user from UserSessionStore in a Single; the parameter is ignored.
 */
package app.usecase2;

import domain.UseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.User;

import app.drive.data.UserSessionStore;

public final class GetUserUseCase extends UseCase<User, Void> {

    public final UserSessionStore userRepository;

    public GetUserUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, UserSessionStore userRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    public Single<User> interact(Void param) {
        // getUser runs when interact is called, not when the Single is subscribed. Single.just
        // rejects a null user with a NullPointerException.
        Single<User> just = Single.just(userRepository.getUser());
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(userRepository.getUser())");
        return just;
    }
}
