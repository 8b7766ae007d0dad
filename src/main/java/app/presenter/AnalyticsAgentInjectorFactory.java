/*
 * Fills the analyticsAgent field of an already constructed MessageCountPresenter from a provider,
 * acting as a Dagger members injector; create and the public constructor build it the same way.
 */
package app.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.driver.diagnostics.AnalyticsAgent;

public final class AnalyticsAgentInjectorFactory implements MembersInjector<MessageCountPresenter> {
    private final Provider<AnalyticsAgent> analyticsAgentProvider;

    public AnalyticsAgentInjectorFactory(Provider<AnalyticsAgent> analyticsAgentProvider) {
        this.analyticsAgentProvider = analyticsAgentProvider;
    }

    public static MembersInjector<MessageCountPresenter> create(Provider<AnalyticsAgent> analyticsAgentProvider) {
        return new AnalyticsAgentInjectorFactory(analyticsAgentProvider);
    }

    public void injectMembers(MessageCountPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() runs on each injection, so whether presenters share one agent depends on
        // the provider.
        instance.analyticsAgent = analyticsAgentProvider.get();
    }
}
