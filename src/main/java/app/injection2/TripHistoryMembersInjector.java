/*
 * Puts the TripHistoryPresenter provider into a TripHistoryController's presenterFactory field.
 * Because the provider itself is stored, no presenter is built during injection. A null controller
 * makes injectMembers throw a NullPointerException.
 */
package app.injection2;

import dagger.MembersInjector;
import app.presenter.TripHistoryPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.TripHistoryController;

public final class TripHistoryMembersInjector implements MembersInjector<TripHistoryController> {
    public final Provider<TripHistoryPresenter> presenterProvider;

    public TripHistoryMembersInjector(Provider<TripHistoryPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<TripHistoryController> create(Provider<TripHistoryPresenter> provider) {
        return new TripHistoryMembersInjector(provider);
    }

    @Override
    public void injectMembers(TripHistoryController tripHistoryController) {
        if (tripHistoryController != null) {
            tripHistoryController.presenterFactory = this.presenterProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
