/*
 * Supplies a MessagesController with the Provider of its DriverMessagesPresenter during Dagger
 * member injection; create builds the injector around the provider, and injectMembers assigns it
 * to the controller's presenterProvider field.
 */
package app.injection2;

import app.presenter.DriverMessagesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.MessagesController;

public final class MessagesInjector implements MembersInjector<MessagesController> {
    public final Provider<DriverMessagesPresenter> presenterProvider;

    public MessagesInjector(Provider<DriverMessagesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessagesController> create(Provider<DriverMessagesPresenter> presenterProvider) {
        return new MessagesInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessagesController messages) {
        // A null target throws NullPointerException before any assignment.
        if (messages == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is shared as is, so presenter creation waits until the controller calls
            // get().
            messages.presenterProvider = presenterProvider;
        }
    }
}
