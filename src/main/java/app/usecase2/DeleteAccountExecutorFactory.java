/*
 * Dagger factory for DeleteAccountExecutor. create only wraps a provider of AccountManager2, and
 * each get builds a new executor from the manager the provider returns at that call.
 */
package app.usecase2;

import app.account.AccountManager2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountExecutorFactory implements Factory<DeleteAccountExecutor> {

    public final Provider<AccountManager2> accountManagerProvider;

    public DeleteAccountExecutorFactory(Provider<AccountManager2> accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    public static Factory<DeleteAccountExecutor> create(Provider<AccountManager2> accountManagerProvider) {
        return new DeleteAccountExecutorFactory(accountManagerProvider);
    }

    @Override
    public DeleteAccountExecutor get() {
        // A null manager from the provider makes the executor's constructor throw.
        return new DeleteAccountExecutor(accountManagerProvider.get());
    }
}
