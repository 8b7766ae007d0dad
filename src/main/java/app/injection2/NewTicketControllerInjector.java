/*
 * Dagger members injector for NewTicketController built from two providers. The TicketPresenter
 * provider is handed over as is, while the RideHistoryListMapper provider is resolved to an
 * instance during injection.
 */
package app.injection2;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mapper.RideHistoryListMapper;
import app.presenter.TicketPresenter;
import taxi.tap30.driver.ui.controller.NewTicketController;

public final class NewTicketControllerInjector implements MembersInjector<NewTicketController>
{
	public final Provider<TicketPresenter>           ticketProvider;
	public final Provider<RideHistoryListMapper> mapperProvider;
	
	public NewTicketControllerInjector(Provider<TicketPresenter> p1, Provider<RideHistoryListMapper> p2)
	{
		this.ticketProvider=p1; this.mapperProvider=p2;
	}
	
	public static MembersInjector<NewTicketController> create(
	  Provider<TicketPresenter> p1, Provider<RideHistoryListMapper> p2)
	{
		return new NewTicketControllerInjector(p1,p2);
	}
	
	@Override public void injectMembers(NewTicketController instance)
	{
		// Rejects a null target before either field is written.
		if(instance==null)throw new NullPointerException("Cannot inject members into a null reference");
		instance.ticketProvider=ticketProvider;
		// get() runs on every injectMembers call, so the controller receives an instance at
		// injection time, while the presenter stays behind its provider.
		instance.rideHistoryItemDataMapper=mapperProvider.get();
	}
}
