package app.injection2;

import app.flurry.FlurryAnalyticsAgent;
import taxi.tap30.driver.ui.controller.ReferralScreen;

import app.presenter.ReferralPresenter;

/**
 * Fills the analytics fields and the presenter provider of a ReferralScreen.
 */
public final class ReferralScreenInjector implements MembersInjector<ReferralScreen> {

    public final Provider<AnalyticsAgent> analyticsAgentProvider;

    public final Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider;

    public final Provider<ReferralPresenter> referralPresenterProvider;

    public ReferralScreenInjector(
            Provider<AnalyticsAgent> analyticsAgentProvider,
            Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider,
            Provider<ReferralPresenter> referralPresenterProvider
    ) {
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.flurryAnalyticsAgentProvider = flurryAnalyticsAgentProvider;
        this.referralPresenterProvider = referralPresenterProvider;
    }

    public static MembersInjector<ReferralScreen> create(
            Provider<AnalyticsAgent> analyticsAgentProvider,
            Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider,
            Provider<ReferralPresenter> referralPresenterProvider
    ) {
        return new ReferralScreenInjector(analyticsAgentProvider, flurryAnalyticsAgentProvider, referralPresenterProvider);
    }

    @Override
    public void injectMembers(ReferralScreen instance) {
        // Fails before any field is written, so an instance is never left half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Both analytics agents are resolved once, at injection time. The presenter provider
            // below is stored unresolved, so the screen calls it later.
            instance.analyticsAgent = analyticsAgentProvider.get();
            instance.flurryAnalyticsAgent = flurryAnalyticsAgentProvider.get();
            instance.presenterFactory = referralPresenterProvider;
        }
    }

}
