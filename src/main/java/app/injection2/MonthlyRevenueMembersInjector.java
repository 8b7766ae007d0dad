/*
 * Hands a SignUp-style presenter provider, here a Provider of EarningPresenter2, to a
 * MonthlyRevenueScreen. injectMembers stores the provider itself in the screen's presenterFactory
 * field, so no presenter is created during injection. A null screen causes a NullPointerException.
 */
package app.injection2;

import dagger.MembersInjector;
import app.presenter.EarningPresenter2;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen;

public final class MonthlyRevenueMembersInjector implements MembersInjector<MonthlyRevenueScreen> {
    public final Provider<EarningPresenter2> presenterProvider;

    public MonthlyRevenueMembersInjector(Provider<EarningPresenter2> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<MonthlyRevenueScreen> create(Provider<EarningPresenter2> provider) {
        return new MonthlyRevenueMembersInjector(provider);
    }

    @Override
    public void injectMembers(MonthlyRevenueScreen monthlyRevenueScreen) {
        if (monthlyRevenueScreen != null) {
            monthlyRevenueScreen.presenterFactory = this.presenterProvider;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
