/*
 * Puts the Provider of a StatusTogglePresenter into a StatusToggleController during Dagger member
 * injection; create builds the injector around that provider, and injectMembers writes it into the
 * controller's presenterProvider field.
 */
package app.injection2;

import app.presenter.StatusTogglePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.StatusToggleController;

public final class StatusToggleInjector implements MembersInjector<StatusToggleController> {
    public final Provider<StatusTogglePresenter> presenterProvider;

    public StatusToggleInjector(Provider<StatusTogglePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StatusToggleController> create(Provider<StatusTogglePresenter> presenterProvider) {
        return new StatusToggleInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StatusToggleController statusToggle) {
        // A null controller is rejected with a NullPointerException.
        if (statusToggle == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Only the provider is handed over, so presenter creation waits until the controller
            // calls get().
            statusToggle.presenterProvider = presenterProvider;
        }
    }
}
