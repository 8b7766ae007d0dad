/*
 * Saves a user through UserSessionStore by handing it to saveUser and returning the Completable
 * that call gives back.
 */
package app.usecase2;

import domain.CompletableUseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.User;

import app.drive.data.UserSessionStore;

public final class SaveUserUseCase extends CompletableUseCase<User> {

    public final UserSessionStore userRepository;

    public SaveUserUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, UserSessionStore userRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    public Completable interact(User user) {
        UserSessionStore userSessionStore = userRepository;
        // A null user makes interact throw a NullPointerException immediately, instead of
        // returning a failed Completable.
        if (user == null) {
            Intrinsics.throwNpe();
        }
        return userSessionStore.saveUser(user);
    }
}
