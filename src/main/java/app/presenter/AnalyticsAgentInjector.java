package app.presenter;

import app.driver.diagnostics.AnalyticsAgent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsAgentInjector implements MembersInjector<SettlementPresenter2> {

    public final Provider<AnalyticsAgent> analyticsAgentProvider;

    public AnalyticsAgentInjector(Provider<AnalyticsAgent> analyticsAgentProvider) {
        this.analyticsAgentProvider = analyticsAgentProvider;
    }

    public static MembersInjector<SettlementPresenter2> create(Provider<AnalyticsAgent> analyticsAgentProvider) {
        return new AnalyticsAgentInjector(analyticsAgentProvider);
    }

    @Override
    public void injectMembers(SettlementPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticsAgent = analyticsAgentProvider.get();
    }
}
