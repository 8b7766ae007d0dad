/*
 * Dagger MembersInjector that gives an InboxController the Provider of InboxUnreadPresenter it was
 * built with.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.presenter.InboxUnreadPresenter;
import taxi.tap30.driver.ui.controller.InboxController;

public final class InboxMembersInjector implements MembersInjector<InboxController> {
    public final Provider<InboxUnreadPresenter> presenterProvider;
    public InboxMembersInjector(Provider<InboxUnreadPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<InboxController> create(Provider<InboxUnreadPresenter> provider) {
        return new InboxMembersInjector(provider);
    }

    @Override
    public void injectMembers(InboxController inboxController) {
        // A null target throws before any field is touched.
        if (inboxController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The controller's field is named presenterFactory, but it receives the Provider
        // unchanged, and get() is not called here.
        inboxController.presenterFactory = presenterProvider;
    }
}
