/*
 * Injects a WeeklyRevenueScreen by giving it the EarningPresenter provider itself, so the screen
 * obtains presenters when it chooses.
 */
package app.injection2;

import dagger.MembersInjector;

import javax.inject.Provider;

import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen;
import app.presenter.EarningPresenter;

public final class WeeklyRevenueInjector implements MembersInjector<WeeklyRevenueScreen> {

  public final Provider<EarningPresenter> provider;

  public WeeklyRevenueInjector(
          Provider<EarningPresenter> provider) {

    this.provider = provider;
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static MembersInjector<WeeklyRevenueScreen> create(Provider<EarningPresenter> provider) {

      return new WeeklyRevenueInjector(provider);
  }

  @Override
  public void injectMembers(WeeklyRevenueScreen instance) {
    // A null target fails before any field is assigned.
    if(instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenterProvider = provider;
  }
}
