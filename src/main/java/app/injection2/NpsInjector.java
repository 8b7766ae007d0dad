/*
 * Sets the Provider of a DriverNpsPresenter on an NpsController when Dagger injects its members;
 * create builds the injector around that provider, and injectMembers performs the assignment.
 */
package app.injection2;

import app.presenter.DriverNpsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.NpsController;

public final class NpsInjector implements MembersInjector<NpsController> {
    public final Provider<DriverNpsPresenter> presenterProvider;

    public NpsInjector(Provider<DriverNpsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NpsController> create(Provider<DriverNpsPresenter> presenterProvider) {
        return new NpsInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NpsController nps) {
        // A null controller throws NullPointerException instead of being skipped.
        if (nps == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is copied by reference; no presenter is obtained here.
            nps.presenterProvider = presenterProvider;
        }
    }
}
