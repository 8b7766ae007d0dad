/*
 * Gives a BackgroundDetailsController the Provider of its BackgroundTollPresenter during Dagger
 * member injection: create wraps the provider in a new injector, and injectMembers copies it into
 * the controller's presenterProvider field.
 */
package app.injection2;

import app.presenter.BackgroundTollPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.BackgroundDetailsController;

public final class BackgroundDetailsInjector implements MembersInjector<BackgroundDetailsController> {
    public final Provider<BackgroundTollPresenter> viewModelProvider;

    public BackgroundDetailsInjector(Provider<BackgroundTollPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BackgroundDetailsController> create(Provider<BackgroundTollPresenter> viewModelProvider) {
        return new BackgroundDetailsInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BackgroundDetailsController bg) {
        // A null target is rejected with a NullPointerException before any field is written.
        if (bg == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is stored, not a presenter from get(), so the controller decides
            // when a presenter is made.
            bg.presenterProvider = viewModelProvider;
        }
    }
}
