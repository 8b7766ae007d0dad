/*
 * Dagger members injector for the profile screen that fills five fields from five providers. The
 * presenter provider is stored unresolved as presenterFactory. The analytics agents,
 * post-execution thread and use case executor are resolved with get() inside injectMembers, so
 * those four objects are obtained at injection time.
 */
package app.injection2;

import app.flurry.FlurryAnalyticsAgent;
import app.driver.diagnostics.AnalyticsAgent;
import app.presenter.ProfilePresenter;
import taxi.tap30.driver.ui.controller.ProfileScreen;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileScreenMembersInjector implements MembersInjector<ProfileScreen> {
    /**
     * Kept as a provider and handed over unresolved, unlike the other four dependencies.
     */
    public final Provider<ProfilePresenter> profilePresenterProvider;

    public final Provider<AnalyticsAgent> analyticsAgentProvider;

    public final Provider<PostExecutionThread> postExecutionThreadProvider;

    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    public final Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider;

    /**
     * Each constructor argument maps onto the field of the same name; create is a static shorthand
     * for this constructor.
     */
    public ProfileScreenMembersInjector(Provider<ProfilePresenter> profilePresenterProvider, Provider<AnalyticsAgent> analyticsAgentProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.flurryAnalyticsAgentProvider = flurryAnalyticsAgentProvider;
    }

    public static MembersInjector<ProfileScreen> create(Provider<ProfilePresenter> profilePresenterProvider, Provider<AnalyticsAgent> analyticsAgentProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider) {
        return new ProfileScreenMembersInjector(profilePresenterProvider, analyticsAgentProvider, postExecutionThreadProvider, useCaseExecutorProvider, flurryAnalyticsAgentProvider);
    }

    @Override
    public void injectMembers(ProfileScreen instance) {
        // A null screen throws before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenterFactory = profilePresenterProvider;
            // The get() calls run in this order. If one provider throws, fields assigned earlier
            // keep their values and later ones stay unset.
            instance.analyticsAgent = analyticsAgentProvider.get();
            instance.postExecutionThread = postExecutionThreadProvider.get();
            instance.useCaseExecutor = useCaseExecutorProvider.get();
            instance.flurryAnalyticsAgent = flurryAnalyticsAgentProvider.get();
        }
    }
}
