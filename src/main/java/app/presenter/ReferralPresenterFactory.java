package app.presenter;

import app.driver.usecase.GetReferralReward;
import app.driver.usecase.GetReferredUsersUseCase;
import app.driver.usecase.ReferDriverUseCase;
import core.errors.ThrowableParser;

/**
 * Builds a new ReferralPresenter on every get(); this factory caches nothing.
 */
public final class ReferralPresenterFactory implements UQO.MRR<ReferralPresenter> {
    public final PXS.MRR<ReferralPresenter> membersInjector;
    public final TVM.NZV<GetReferralReward> getReferralRewardProvider;
    public final TVM.NZV<GetReferredUsersUseCase> getReferredUsersProvider;
    public final TVM.NZV<ReferDriverUseCase> referDriverProvider;
    public final TVM.NZV<ThrowableParser> errorParserProvider;
    public final TVM.NZV<FWS.MRR> referralServiceProvider;

    public ReferralPresenterFactory(PXS.MRR<ReferralPresenter> membersInjector2, TVM.NZV<GetReferralReward> provider, TVM.NZV<GetReferredUsersUseCase> provider2, TVM.NZV<ReferDriverUseCase> provider3, TVM.NZV<ThrowableParser> provider4, TVM.NZV<FWS.MRR> provider5) {
        this.membersInjector = membersInjector2;
        this.getReferralRewardProvider = provider;
        this.getReferredUsersProvider = provider2;
        this.referDriverProvider = provider3;
        this.errorParserProvider = provider4;
        this.referralServiceProvider = provider5;
    }

    /**
     * Static entry point that is equivalent to the constructor.
     */
    public static UQO.MRR<ReferralPresenter> create(PXS.MRR<ReferralPresenter> membersInjector2, TVM.NZV<GetReferralReward> provider, TVM.NZV<GetReferredUsersUseCase> provider2, TVM.NZV<ReferDriverUseCase> provider3, TVM.NZV<ThrowableParser> provider4, TVM.NZV<FWS.MRR> provider5) {
        return new ReferralPresenterFactory(membersInjector2, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ReferralPresenter get() {
        // Each provider is read when get() runs, in the order of ReferralPresenter's constructor.
        // Members are injected only after construction.
        return UQO.HUI.injectMembers(this.membersInjector, new ReferralPresenter(this.getReferralRewardProvider.get(), this.getReferredUsersProvider.get(), this.referDriverProvider.get(), this.errorParserProvider.get(), this.referralServiceProvider.get()));
    }
}
