/*
 * Dagger members injector that assigns the PreRidePresenter provider to the home screen's
 * presenterFactory field. Nothing is resolved here; obtaining presenters is left to whoever reads
 * that field.
 */
package app.injection2;

import app.presenter.PreRidePresenter;
import taxi.tap30.driver.ui.controller.HomeScreen;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeScreenMembersInjector implements MembersInjector<HomeScreen> {
    public final Provider<PreRidePresenter> homePresenterProvider;

    public HomeScreenMembersInjector(Provider<PreRidePresenter> homePresenterProvider) {
        this.homePresenterProvider = homePresenterProvider;
    }

    public static MembersInjector<HomeScreen> create(Provider<PreRidePresenter> homePresenterProvider) {
        return new HomeScreenMembersInjector(homePresenterProvider);
    }

    @Override
    public void injectMembers(HomeScreen instance) {
        // A null screen causes a NullPointerException with a fixed message before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.presenterFactory = homePresenterProvider;
        }
    }
}
