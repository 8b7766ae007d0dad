package app.injection2;

import app.presenter.CreditHistoryPresenter;
import taxi.tap30.driver.ui.controller.TransactionsScreen;

/**
 * Passes the provider, not a CreditHistoryPresenter, so the screen decides when and how often to
 * call get().
 */
public final class TransactionsScreenMembersInjector implements PXS.MRR<TransactionsScreen> {
  public final TVM.NZV<CreditHistoryPresenter> presenterProvider;

  public TransactionsScreenMembersInjector(TVM.NZV<CreditHistoryPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionsScreen instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static PXS.MRR<TransactionsScreen> create(TVM.NZV<CreditHistoryPresenter> presenterProvider) {  
      return new TransactionsScreenMembersInjector(presenterProvider);
  }
}
