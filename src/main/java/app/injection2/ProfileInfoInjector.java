/*
 * Dagger members injector that gives a ProfileInfoController the DriverProfilePresenter provider
 * passed to create. injectMembers rejects a null target and then copies the provider reference,
 * not a presenter.
 */
package app.injection2;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.presenter.DriverProfilePresenter;
import taxi.tap30.driver.ui.controller.ProfileInfoController;

public final class ProfileInfoInjector implements MembersInjector<ProfileInfoController>
{
	public final Provider<DriverProfilePresenter> presenterProvider;

	public ProfileInfoInjector(Provider<DriverProfilePresenter> p1)
	{
		this.presenterProvider = p1;
	}

	public static MembersInjector<ProfileInfoController> create(Provider<DriverProfilePresenter> p1)
	{
		return new ProfileInfoInjector(p1);
	}

	@Override
	public void injectMembers(ProfileInfoController instance)
	{
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// No presenter is created here; the controller gets its presenters from this provider.
		instance.presenterProvider = presenterProvider;
	}
}
