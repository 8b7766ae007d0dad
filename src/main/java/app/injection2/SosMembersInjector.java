/*
 * Dagger MembersInjector that gives an SOSController the Provider of DefaultViewStatePresenter it
 * was built with.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.DefaultViewStatePresenter;
import taxi.tap30.driver.ui.controller.SOSController;

public final class SosMembersInjector implements MembersInjector<SOSController> {
    public final Provider<DefaultViewStatePresenter> presenterProvider;
    public SosMembersInjector(Provider<DefaultViewStatePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SOSController> create(Provider<DefaultViewStatePresenter> provider) {
        return new SosMembersInjector(provider);
    }

    @Override
    public void injectMembers(SOSController soSController) {
        // A null target throws before any field is written.
        if (soSController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the Provider is assigned, so creating a presenter is left to whoever calls get()
        // later.
        soSController.presenterProvider = presenterProvider;
    }
}
