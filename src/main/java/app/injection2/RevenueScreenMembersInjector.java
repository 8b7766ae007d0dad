/*
 * Dagger members injector for the revenue screen. The SettlementPresenter2 provider is stored as
 * it is, while the Navigator is taken from its provider once, at injection time.
 */
package app.injection2;

import navigation.Navigator;
import app.presenter.SettlementPresenter2;
import taxi.tap30.driver.ui.controller.RevenueScreen;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RevenueScreenMembersInjector implements MembersInjector<RevenueScreen> {
    public final Provider<SettlementPresenter2> presenterProvider;

    public final Provider<Navigator> navigatorProvider;

    public RevenueScreenMembersInjector(Provider<SettlementPresenter2> presenterProvider, Provider<Navigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<RevenueScreen> create(Provider<SettlementPresenter2> presenterProvider, Provider<Navigator> navigatorProvider) {
        return new RevenueScreenMembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(RevenueScreen instance) {
        // Null input fails with a NullPointerException rather than being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.presenterProvider = presenterProvider;
            // get() is called here, so the screen keeps a single Navigator fixed at injection time
            // instead of the provider.
            instance.navigator = navigatorProvider.get();
        }
    }
}
