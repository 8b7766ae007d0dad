package app.injection2;

import app.presenter.PreRidePresenter;
import taxi.tap30.driver.ui.controller.HomeScreen;

/**
 * Fills a HomeScreen. A null instance throws NullPointerException.
 */
public final class HomeScreenMembersInjector implements PXS.MRR<HomeScreen> {
    public final TVM.NZV<PreRidePresenter> homePresenterProvider;

    public HomeScreenMembersInjector(TVM.NZV<PreRidePresenter> homePresenterProvider) {
        this.homePresenterProvider = homePresenterProvider;
    }

    public static PXS.MRR<HomeScreen> create(TVM.NZV<PreRidePresenter> homePresenterProvider) {
        return new HomeScreenMembersInjector(homePresenterProvider);
    }

    @Override
    public void injectMembers(HomeScreen instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            // The NZV goes into the field unresolved; no PreRidePresenter is obtained during
            // injection.
            instance.presenterFactory = homePresenterProvider;
        }
    }
}
