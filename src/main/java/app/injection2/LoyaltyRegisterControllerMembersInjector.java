/*
 * Injects a LoyaltyRegisterController with the JoinLoyaltyClubPresenter provider and leaves
 * presenter creation to the controller. create is a static factory that only wraps the provider in
 * a new injector.
 */
package app.injection2;

import app.presenter.JoinLoyaltyClubPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyRegisterControllerMembersInjector implements MembersInjector<LoyaltyRegisterController> {
  public final Provider<JoinLoyaltyClubPresenter> presenterProvider;

  public LoyaltyRegisterControllerMembersInjector(Provider<JoinLoyaltyClubPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoyaltyRegisterController instance) {
    // Guards against null before touching the target, raising a NullPointerException with a fixed
    // message, so no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyRegisterController> create(Provider<JoinLoyaltyClubPresenter> presenterProvider) {  
      return new LoyaltyRegisterControllerMembersInjector(presenterProvider);
  }
}
