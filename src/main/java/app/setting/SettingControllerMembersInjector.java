/*
 * Fills the dependency fields of a SettingController from three providers given at construction.
 * The presenter provider itself is handed to the controller, so the presenter is built later,
 * whenever the controller's side calls get(). The navigator and analytics agent are resolved once,
 * at injection time. The static create method only forwards its arguments to the constructor.
 */
package app.setting;

import app.driver.diagnostics.AnalyticsAgent;
import navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import taxi.tap30.driver.feature.setting.main.SettingController;

public final class SettingControllerMembersInjector implements MembersInjector<SettingController> {
  public final Provider<SettingPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsAgent> analyticsProvider;

  public SettingControllerMembersInjector(Provider<SettingPresenter> presenterProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsAgent> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SettingController instance) {
    // A null target fails at once with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this field receives a Provider rather than a resolved instance.
    instance.presenterProvider = presenterProvider;
    instance.driverNavigator = navigatorProvider.get();
    instance.analyticsAgent = analyticsProvider.get();
  }

  public static MembersInjector<SettingController> create(Provider<SettingPresenter> presenterProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsAgent> analyticsProvider) {
    return new SettingControllerMembersInjector(presenterProvider, navigatorProvider, analyticsProvider);
  }
}
