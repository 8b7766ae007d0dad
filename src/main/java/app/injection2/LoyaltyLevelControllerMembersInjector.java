/*
 * Injects a LoyaltyLevelController by storing the SplashPresenter provider in its presenterFactory
 * field, so no presenter is created during injection. A null target throws a NullPointerException
 * first.
 */
package app.injection2;

import app.presenter.SplashPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyLevelController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyLevelControllerMembersInjector implements MembersInjector<LoyaltyLevelController> {
  public final Provider<SplashPresenter> presenterProvider;

  public LoyaltyLevelControllerMembersInjector(Provider<SplashPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoyaltyLevelController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored, not a result of get(), so each later request goes through it.
    instance.presenterFactory = presenterProvider;
  }

  public static MembersInjector<LoyaltyLevelController> create(Provider<SplashPresenter> presenterProvider) {  
      return new LoyaltyLevelControllerMembersInjector(presenterProvider);
  }
}
