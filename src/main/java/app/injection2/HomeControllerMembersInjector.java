/*
 * Fills a HomeController's dependency fields from Dagger providers. The constructor and create
 * only store five providers. injectMembers then takes a fresh instance from four of them and
 * writes each into the matching controller field. The presenter provider is handed over as-is, so
 * the controller can build its presenter later. A null controller is rejected with a
 * NullPointerException before any field is written.
 */
package app.injection2;

import app.drive.data.AppStateRepository;
import app.drive.data.DriverStatusStore;
import app.driver.diagnostics.AnalyticsAgent;
import app.flurry.FlurryAnalyticsAgent;
import dagger.MembersInjector;
import app.presenter.DashboardPresenter;
import javax.inject.Provider;

public final class HomeControllerMembersInjector implements MembersInjector<HomeController> {
    public final Provider<AnalyticsAgent> analyticsProvider;
    public final Provider<DriverStatusStore> driverStatusProvider;
    public final Provider<FlurryAnalyticsAgent> flurryProvider;
    public final Provider<AppStateRepository> repositoryProvider;
    public final Provider<DashboardPresenter> sessionProvider;

    /**
     * Parameter order here (analytics, flurry, driver status, repository, session) differs from
     * the field declaration order, so callers must pass providers in this order or the types will
     * not line up.
     */
    public HomeControllerMembersInjector(Provider<AnalyticsAgent> analyticsProvider, Provider<FlurryAnalyticsAgent> flurryProvider, Provider<DriverStatusStore> driverStatusProvider, Provider<AppStateRepository> repositoryProvider, Provider<DashboardPresenter> sessionProvider) {
        this.analyticsProvider = analyticsProvider;
        this.flurryProvider = flurryProvider;
        this.driverStatusProvider = driverStatusProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<HomeController> create(Provider<AnalyticsAgent> analyticsProvider, Provider<FlurryAnalyticsAgent> flurryProvider, Provider<DriverStatusStore> driverStatusProvider, Provider<AppStateRepository> repositoryProvider, Provider<DashboardPresenter> sessionProvider) {
        return new HomeControllerMembersInjector(analyticsProvider, flurryProvider, driverStatusProvider, repositoryProvider, sessionProvider);
    }

    @Override
    public void injectMembers(HomeController homeController) {
        // Fields are assigned only for a non-null target; a null one falls through to the throw
        // below.
        if (homeController != null) {
            homeController.analyticsAgent = this.analyticsProvider.get();
            homeController.flurryAnalyticsAgent = this.flurryProvider.get();
            homeController.driverStatusDataStore = this.driverStatusProvider.get();
            homeController.applicationRepository = this.repositoryProvider.get();
            // The provider object itself is stored, not a get() result, so no DashboardPresenter
            // is created during injection.
            homeController.presenterProvider = this.sessionProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
