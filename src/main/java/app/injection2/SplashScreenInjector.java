/*
 * Injects a SplashScreen with three Dagger dependencies: the SplashPresenter2 provider, an
 * AnalyticsAgent and a ChangeServerViewModifier. The constructor and create only keep the three
 * providers, and injectMembers writes them into the screen's fields after rejecting a null screen.
 */
package app.injection2;

import app.driver.diagnostics.AnalyticsAgent;
import ui.ChangeServerViewModifier;
import app.presenter.SplashPresenter2;
import dagger.MembersInjector;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.SplashScreen;

public final class SplashScreenInjector implements MembersInjector<SplashScreen> {
    public final Provider<SplashPresenter2> presenterProvider;

    public final Provider<AnalyticsAgent> analyticsAgentProvider;

    public final Provider<ChangeServerViewModifier> changeServerViewModifierProvider;

    public SplashScreenInjector(
            Provider<SplashPresenter2> presenterProvider,
            Provider<AnalyticsAgent> analyticsAgentProvider,
            Provider<ChangeServerViewModifier> changeServerViewModifierProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.changeServerViewModifierProvider = changeServerViewModifierProvider;
    }

    public static MembersInjector<SplashScreen> create(
            Provider<SplashPresenter2> presenterProvider,
            Provider<AnalyticsAgent> analyticsAgentProvider,
            Provider<ChangeServerViewModifier> changeServerViewModifierProvider) {
        return new SplashScreenInjector(presenterProvider, analyticsAgentProvider, changeServerViewModifierProvider);
    }

    @Override
    public void injectMembers(SplashScreen ts) {
        // A null screen throws NullPointerException before any provider is asked for an instance.
        if (ts == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter provider is stored as is, while the next two lines call get() right
            // away, so the screen receives ready AnalyticsAgent and ChangeServerViewModifier
            // instances at injection time.
            ts.presenterProvider = presenterProvider;
            ts.analyticsAgent = analyticsAgentProvider.get();
            ts.changeServerViewModifier = changeServerViewModifierProvider.get();
        }
    }
}
