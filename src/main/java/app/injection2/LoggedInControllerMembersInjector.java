/*
 * Injects a LoggedInController with six dependencies. The presenter is handed over as its
 * Provider. The referral bus, analytics agent, user block bus, post-execution thread and
 * essential-working-modules relay are each resolved once with get() at injection time and stored
 * as plain instances. The static create factory only forwards its six providers to the
 * constructor.
 */
package app.injection2;

import app.bus.EventRelay;
import app.bus.UserBlockBus;
import app.eventbus.ReferralBus;
import app.driver.diagnostics.AnalyticsAgent;
import app.event.EssentialWorkingModuleEvent;
import app.presenter.UserErrorPresenter;
import executor.PostExecutionThread;
import taxi.tap30.driver.ui.controller.LoggedInController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoggedInControllerMembersInjector implements MembersInjector<LoggedInController> {
  public final Provider<UserErrorPresenter> presenterProvider;

  public final Provider<ReferralBus> daltaTiaBusProvider;

  public final Provider<AnalyticsAgent> analyticsAgentProvider;

  public final Provider<UserBlockBus> userBlockBusProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<EventRelay<EssentialWorkingModuleEvent>>
      essentialWorkingModulesBusProvider;

  public LoggedInControllerMembersInjector(
      Provider<UserErrorPresenter> presenterProvider,
      Provider<ReferralBus> daltaTiaBusProvider,
      Provider<AnalyticsAgent> analyticsAgentProvider,
      Provider<UserBlockBus> userBlockBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EventRelay<EssentialWorkingModuleEvent>> essentialWorkingModulesBusProvider) {  
    this.presenterProvider = presenterProvider;
    this.daltaTiaBusProvider = daltaTiaBusProvider;
    this.analyticsAgentProvider = analyticsAgentProvider;
    this.userBlockBusProvider = userBlockBusProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.essentialWorkingModulesBusProvider = essentialWorkingModulesBusProvider;
  }

  @Override
  public void injectMembers(LoggedInController instance) {
    // Null is rejected before any assignment, so that case leaves nothing half set. A get() that
    // throws later, however, leaves the fields assigned before it in place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Stored as a provider so the controller can obtain presenters later, when it chooses, rather
    // than at injection.
    instance.presenterProvider = presenterProvider;
    // Each get() runs here, in this order. Whether it returns a shared or a new object depends on
    // the provider, and injecting the same instance again calls get() again.
    instance.daltaTiaBus = daltaTiaBusProvider.get();
    instance.analyticsAgent = analyticsAgentProvider.get();
    instance.userBlockBus = userBlockBusProvider.get();
    instance.postExecutionThread = postExecutionThreadProvider.get();
    instance.essentialWorkingModulesBus = essentialWorkingModulesBusProvider.get();
  }

  public static MembersInjector<LoggedInController> create(
      Provider<UserErrorPresenter> presenterProvider,
      Provider<ReferralBus> daltaTiaBusProvider,
      Provider<AnalyticsAgent> analyticsAgentProvider,
      Provider<UserBlockBus> userBlockBusProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EventRelay<EssentialWorkingModuleEvent>> essentialWorkingModulesBusProvider) {  
      return new LoggedInControllerMembersInjector(presenterProvider, 
          daltaTiaBusProvider, 
          analyticsAgentProvider, 
          userBlockBusProvider, 
          postExecutionThreadProvider, 
          essentialWorkingModulesBusProvider);
  }
}
