package app.injection2;

import app.presenter.SplashPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyLevelController;

/**
 * Passes the SplashPresenter provider itself, so no presenter is created while injecting.
 */
public final class LoyaltyLevelControllerMembersInjector implements PXS.MRR<LoyaltyLevelController> {
  public final TVM.NZV<SplashPresenter> presenterProvider;

  public LoyaltyLevelControllerMembersInjector(TVM.NZV<SplashPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoyaltyLevelController instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static PXS.MRR<LoyaltyLevelController> create(TVM.NZV<SplashPresenter> presenterProvider) {  
      return new LoyaltyLevelControllerMembersInjector(presenterProvider);
  }
}
