/*
 * Reports whether the user is authenticated by returning AccountManager2.isAuthenticated()
 * directly on every execute() call, with no caching.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountManager2;

/**
 * This class has responsibility to check is user authenticated.
 */
public final class AuthenticationChecker {
    public final AccountManager2 accountManager;

    public final boolean execute() {
        return accountManager.isAuthenticated();
    }

    public final AccountManager2 getAccountManager() {
        return accountManager;
    }

    /**
     * A null account manager throws here, so execute() never sees a null.
     */
    public AuthenticationChecker(AccountManager2 accountManager) {
        Intrinsics.checkParameterIsNotNull(accountManager, "accountManager");
        this.accountManager = accountManager;
    }
}
