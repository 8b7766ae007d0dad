/*
 * Decides from an Error whether to delete the stored account. interact returns the account
 * manager's delete Completable for a USER_NOT_FOUND code or a SecurityException throwable. In
 * every other case it returns a Completable that has already failed.
 */
package app.usecase2;

import app.account.AccountManager2;

import domain.CompletableUseCase;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import com.orhanobut.logger.Logger;

import taxi.tap30.driver.core.entity.Error;

public final class DeleteAccountOnErrorUseCase extends CompletableUseCase<Error> {

    public final AccountManager2 accountManager;

    public DeleteAccountOnErrorUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, AccountManager2 accountManager) {
        super(useCaseExecutor, postExecutionThread);
        this.accountManager = accountManager;
    }

    public final boolean isUserNotFound(Error error) {
        // areEqual handles a null code, which simply does not match.
        return Intrinsics.areEqual(error.getCode(), "USER_NOT_FOUND");
    }

    @Override
    public Completable interact(Error error) {
        // A null error means there is nothing to act on. The result is a failed Completable rather
        // than a thrown exception, so subscribers see it through onError.
        if (error == null) {
            Completable error2 = Completable.error(new Exception("No need to deleting account"));
            Intrinsics.checkExpressionValueIsNotNull(error2, "Completable.error(Except…ed to deleting account\"))");
            return error2;
        }
        // The code check runs before the throwable check, and either one alone is enough to
        // trigger deletion.
        if (isUserNotFound(error)) {
            Logger.d("delete account because user not found", new Object[0]);
            return accountManager.deleteAccount();
        }
        if (error.getThrowable() instanceof SecurityException) {
            Logger.d("delete account because security exception occurred", new Object[0]);
            return accountManager.deleteAccount();
        }
        Completable error3 = Completable.error(new Exception("No need for deleting account"));
        Intrinsics.checkExpressionValueIsNotNull(error3, "Completable.error(Except…d for deleting account\"))");
        return error3;
    }
}
