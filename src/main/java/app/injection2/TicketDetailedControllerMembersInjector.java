package app.injection2;

import app.mapper.RideHistoryViewModelMapper;
import app.presenter.TicketDetailPresenter;
import taxi.tap30.driver.ui.controller.TicketDetailedController;

/**
 * The presenter stays a provider. The mapper is resolved once with get() at injection, so each
 * instance holds what that call returned.
 */
public final class TicketDetailedControllerMembersInjector implements PXS.MRR<TicketDetailedController> {
  public final TVM.NZV<TicketDetailPresenter> presenterProvider;

  public final TVM.NZV<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider;

  public TicketDetailedControllerMembersInjector(
      TVM.NZV<TicketDetailPresenter> presenterProvider,
      TVM.NZV<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider) {  
    this.presenterProvider = presenterProvider;
    this.rideHistoryToViewModelMapperProvider = rideHistoryToViewModelMapperProvider;
  }

  @Override
  public void injectMembers(TicketDetailedController instance) {
    // Null is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
    // If this get() throws, presenterProvider has already been assigned.
    instance.rideHistoryToViewModelMapper = rideHistoryToViewModelMapperProvider.get();
  }

  public static PXS.MRR<TicketDetailedController> create(
      TVM.NZV<TicketDetailPresenter> presenterProvider,
      TVM.NZV<RideHistoryViewModelMapper> rideHistoryToViewModelMapperProvider) {  
      return new TicketDetailedControllerMembersInjector(presenterProvider, 
          rideHistoryToViewModelMapperProvider);
  }
}
