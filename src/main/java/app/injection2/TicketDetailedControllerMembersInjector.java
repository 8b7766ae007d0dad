/*
 * Injects a TicketDetailedController with two dependencies: the TicketDetailPresenter provider
 * itself, and a RideHistoryViewModelMapper obtained once with get() during injection.
 */
package app.injection2;

import app.mapper.RideHistoryViewModelMapper;
import app.presenter.TicketDetailPresenter;
import taxi.tap30.driver.ui.controller.TicketDetailedController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketDetailedControllerMembersInjector implements MembersInjector<TicketDetailedController> {
  public final Provider<TicketDetailPresenter> presenterProvider;

  public final Provider<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider;

  public TicketDetailedControllerMembersInjector(
      Provider<TicketDetailPresenter> presenterProvider,
      Provider<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider) {  
    this.presenterProvider = presenterProvider;
    this.rideHistoryToViewModelMapperProvider = rideHistoryToViewModelMapperProvider;
  }

  @Override
  public void injectMembers(TicketDetailedController instance) {
    // Rejects null before any field is written, so no dependency is resolved for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
    // Resolved now rather than stored as a provider, so the controller keeps this one mapper
    // instance. Injecting again calls get() again and replaces it.
    instance.rideHistoryToViewModelMapper = rideHistoryToViewModelMapperProvider.get();
  }

  public static MembersInjector<TicketDetailedController> create(
      Provider<TicketDetailPresenter> presenterProvider,
      Provider<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider) {  
      return new TicketDetailedControllerMembersInjector(presenterProvider, 
          rideHistoryToViewModelMapperProvider);
  }
}
