/*
 * Dagger members injector that gives an ActiveFavoriteDestinationDialogController the
 * FavoriteDestinationPresenter provider it was built with. create is the factory entry point, and
 * injectMembers makes the single field assignment.
 */
package app.injection2;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.presenter.FavoriteDestinationPresenter;
import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController;

public final class ActiveFavoriteDestinationInjector implements MembersInjector<ActiveFavoriteDestinationDialogController>
{
	public final Provider<FavoriteDestinationPresenter> presenterProvider;

	public ActiveFavoriteDestinationInjector(Provider<FavoriteDestinationPresenter> p1)
	{
		this.presenterProvider = p1;
	}

	public static MembersInjector<ActiveFavoriteDestinationDialogController> create(
			Provider<FavoriteDestinationPresenter> p1)
	{
		return new ActiveFavoriteDestinationInjector(p1);
	}

	@Override
	public void injectMembers(ActiveFavoriteDestinationDialogController instance)
	{
		// A null target fails at once with NullPointerException, before any field is touched.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// The Provider itself is stored, not a presenter instance, so the controller decides when
		// presenters are obtained from it.
		instance.presenterFactory = presenterProvider;
	}
}
