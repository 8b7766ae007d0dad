package app.injection2;

import app.presenter.JoinLoyaltyClubPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;

/**
 * Passes the provider, not a JoinLoyaltyClubPresenter, so the controller decides when to call
 * get().
 */
public final class LoyaltyRegisterControllerMembersInjector implements PXS.MRR<LoyaltyRegisterController> {
  public final TVM.NZV<JoinLoyaltyClubPresenter> presenterProvider;

  public LoyaltyRegisterControllerMembersInjector(TVM.NZV<JoinLoyaltyClubPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoyaltyRegisterController instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static PXS.MRR<LoyaltyRegisterController> create(TVM.NZV<JoinLoyaltyClubPresenter> presenterProvider) {  
      return new LoyaltyRegisterControllerMembersInjector(presenterProvider);
  }
}
