/*
 * Injects a DailyRevenueScreen by handing it the EarningPresenter3 provider itself rather than a
 * presenter, so the screen chooses when presenters are obtained.
 */
package app.injection2;

import app.presenter.EarningPresenter3;
import taxi.tap30.driver.ui.controller.DailyRevenueScreen;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DailyRevenueScreenMembersInjector implements MembersInjector<DailyRevenueScreen> {
  public final Provider<EarningPresenter3> presenterProvider;

  public DailyRevenueScreenMembersInjector(Provider<EarningPresenter3> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DailyRevenueScreen instance) {
    // A null target is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DailyRevenueScreen> create(Provider<EarningPresenter3> presenterProvider) {  
      return new DailyRevenueScreenMembersInjector(presenterProvider);
  }
}
