/*
 * Fills the injected fields of a MessageListFragment from two providers captured at construction,
 * and create is a static factory that only calls the constructor. The fragment receives the
 * presenter provider itself, while the analytics agent is resolved once for each injection.
 */
package app.messages;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnalyticsPresenterInjector implements MembersInjector<app.messages.MessageListFragment> {
    public final Provider<app.presenter.MessageListPresenter> presenterProvider;
    public final Provider<app.flurry.FlurryAnalyticsAgent> analyticsAgentProvider;
    
    @java.lang.Override
    public void injectMembers(@org.jetbrains.annotations.Nullable
    app.messages.MessageListFragment instance) {
        // A null target fails fast with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is assigned, not called, so no presenter is obtained during injection; the
        // agent on the next line, by contrast, is obtained at once with get().
        instance.presenterProvider = presenterProvider;
        instance.flurryAnalyticsAgent = analyticsAgentProvider.get();
    }
    
    public AnalyticsPresenterInjector(@org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageListPresenter> presenterProvider, @org.jetbrains.annotations.NotNull
    Provider<app.flurry.FlurryAnalyticsAgent> analyticsAgentProvider) {
        super();
        this.presenterProvider = presenterProvider;
        this.analyticsAgentProvider = analyticsAgentProvider;
    }
    
    @org.jetbrains.annotations.NotNull
    public static final MembersInjector<app.messages.MessageListFragment> create(@org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageListPresenter> presenterProvider, @org.jetbrains.annotations.NotNull
    Provider<app.flurry.FlurryAnalyticsAgent> analyticsAgentProvider) {
        return new AnalyticsPresenterInjector(presenterProvider, analyticsAgentProvider);
    }
}
