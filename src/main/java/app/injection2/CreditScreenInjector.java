/*
 * Fills a CreditScreen's fields from two providers. The presenter provider is stored as it is, so
 * the screen decides when to get a presenter from it. The analytics agent is resolved right away
 * with get().
 */
package app.injection2;

import app.flurry.FlurryAnalyticsAgent;
import dagger.MembersInjector;

import javax.inject.Provider;

import taxi.tap30.driver.ui.controller.CreditScreen;
import app.presenter.CreditPresenter;

public final class CreditScreenInjector implements MembersInjector<CreditScreen> {

  public final Provider<CreditPresenter> presenterProvider;
  public final Provider<FlurryAnalyticsAgent> analyticsAgentProvider;

  public CreditScreenInjector(
          Provider<CreditPresenter> presenterProvider
          , Provider<FlurryAnalyticsAgent> analyticsAgentProvider
  ) {

    this.presenterProvider = presenterProvider;
    this.analyticsAgentProvider = analyticsAgentProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these two providers.
   */
  public static MembersInjector<CreditScreen> create(
          Provider<CreditPresenter> presenterProvider
          ,Provider<FlurryAnalyticsAgent> analyticsAgentProvider
  ) {

    return new CreditScreenInjector(presenterProvider,analyticsAgentProvider);
  }

  @Override
  public void injectMembers(CreditScreen instance) {
    // Fails fast on a null target before any field is written.
    if(instance == null){
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The field gets the provider itself, not a presenter instance.
    instance.presenterFactory= presenterProvider;
    instance.flurryAnalyticsAgent = analyticsAgentProvider.get();
  }
}
