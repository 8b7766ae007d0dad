/*
 * Injects a TransactionsScreen by giving it the CreditHistoryPresenter provider rather than a
 * presenter, so no presenter exists until the screen asks for one.
 */
package app.injection2;

import app.presenter.CreditHistoryPresenter;
import taxi.tap30.driver.ui.controller.TransactionsScreen;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionsScreenMembersInjector implements MembersInjector<TransactionsScreen> {
  public final Provider<CreditHistoryPresenter> presenterProvider;

  public TransactionsScreenMembersInjector(Provider<CreditHistoryPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionsScreen instance) {
    // A null target fails fast with a NullPointerException before the field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same screen again overwrites the field with this same provider.
    instance.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionsScreen> create(Provider<CreditHistoryPresenter> presenterProvider) {  
      return new TransactionsScreenMembersInjector(presenterProvider);
  }
}
