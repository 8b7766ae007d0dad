/*
 * execute calls deleteAccountBlocking on the AccountManager2 given at construction. The
 * constructor refuses a null manager.
 */
package app.usecase2;

import app.account.AccountManager2;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountExecutor {

    public final AccountManager2 accountManager;

    public DeleteAccountExecutor(AccountManager2 accountManager) {
        Intrinsics.checkParameterIsNotNull(accountManager, "accountManager");
        this.accountManager = accountManager;
    }

    public final void execute() {
        accountManager.deleteAccountBlocking();
    }
}
