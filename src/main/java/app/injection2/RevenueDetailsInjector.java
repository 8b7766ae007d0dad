/*
 * Gives a RevenueDetailsScreen the Provider of a RevenueUpdatePresenter during Dagger member
 * injection; create wraps the provider, and injectMembers assigns it to the screen's
 * presenterFactory field.
 */
package app.injection2;

import app.presenter.RevenueUpdatePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.RevenueDetailsScreen;

public final class RevenueDetailsInjector implements MembersInjector<RevenueDetailsScreen> {
    public final Provider<RevenueUpdatePresenter> presenterProvider;

    public RevenueDetailsInjector(Provider<RevenueUpdatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RevenueDetailsScreen> create(Provider<RevenueUpdatePresenter> presenterProvider) {
        return new RevenueDetailsInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RevenueDetailsScreen revenueDetails) {
        // A null screen throws NullPointerException, so no field is touched.
        if (revenueDetails == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider goes in unchanged; the screen obtains presenters from it later through
            // get().
            revenueDetails.presenterFactory = presenterProvider;
        }
    }
}
