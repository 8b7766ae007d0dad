package app.injection2;

import analytics.FlurryAnalyticsAgent;
import app.driver.diagnostics.AnalyticsAgent;
import app.presenter.ProfilePresenter;
import taxi.tap30.driver.ui.controller.ProfileScreen;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Fills a ProfileScreen. A null instance throws NullPointerException before any field is written.
 */
public final class ProfileScreenMembersInjector implements PXS.MRR<ProfileScreen> {
    public final TVM.NZV<ProfilePresenter> profilePresenterProvider;

    public final TVM.NZV<AnalyticsAgent> analyticsAgentProvider;

    public final TVM.NZV<PostExecutionThread> postExecutionThreadProvider;

    public final TVM.NZV<UseCaseExecutor> useCaseExecutorProvider;

    public final TVM.NZV<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider;

    public ProfileScreenMembersInjector(TVM.NZV<ProfilePresenter> profilePresenterProvider, TVM.NZV<AnalyticsAgent> analyticsAgentProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.flurryAnalyticsAgentProvider = flurryAnalyticsAgentProvider;
    }

    public static PXS.MRR<ProfileScreen> create(TVM.NZV<ProfilePresenter> profilePresenterProvider, TVM.NZV<AnalyticsAgent> analyticsAgentProvider, TVM.NZV<PostExecutionThread> postExecutionThreadProvider, TVM.NZV<UseCaseExecutor> useCaseExecutorProvider, TVM.NZV<FlurryAnalyticsAgent> flurryAnalyticsAgentProvider) {
        return new ProfileScreenMembersInjector(profilePresenterProvider, analyticsAgentProvider, postExecutionThreadProvider, useCaseExecutorProvider, flurryAnalyticsAgentProvider);
    }

    @Override
    public void injectMembers(ProfileScreen instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter NZV is stored as is, so presenters are obtained when the screen asks;
            // the four fields below are resolved once here through get().
            instance.presenterFactory = profilePresenterProvider;
            // The get() calls run in this order; if one throws, the fields assigned before it stay
            // set and the rest remain unset.
            instance.analyticsAgent = analyticsAgentProvider.get();
            instance.postExecutionThread = postExecutionThreadProvider.get();
            instance.useCaseExecutor = useCaseExecutorProvider.get();
            instance.flurryAnalyticsAgent = flurryAnalyticsAgentProvider.get();
        }
    }
}
