/*
 * Creates ReferralPresenter instances for Dagger. Each get() reads one value from each of five
 * Providers, builds the presenter with them in constructor order, and runs the stored
 * MembersInjector on it before returning it. The static create only forwards to the constructor.
 */
package app.presenter;

import app.driver.usecase.GetReferralReward;
import app.driver.usecase.GetReferredUsersUseCase;
import app.driver.usecase.ReferDriverUseCase;
import bus.ReferralDialogResultBus;
import core.errors.ThrowableParser;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReferralPresenterFactory implements Factory<ReferralPresenter> {
    public final MembersInjector<ReferralPresenter> membersInjector;
    public final Provider<GetReferralReward> getReferralRewardProvider;
    public final Provider<GetReferredUsersUseCase> getReferredUsersProvider;
    public final Provider<ReferDriverUseCase> referDriverProvider;
    public final Provider<ThrowableParser> errorParserProvider;
    /**
     * Supplies ReferralDialogResultBus, the fifth and last ReferralPresenter argument.
     */
    public final Provider<ReferralDialogResultBus> referralServiceProvider;

    /**
     * Providers are stored as given with no null checks, so a missing one only shows up as an
     * exception when get() is called.
     */
    public ReferralPresenterFactory(MembersInjector<ReferralPresenter> membersInjector2, Provider<GetReferralReward> provider, Provider<GetReferredUsersUseCase> provider2, Provider<ReferDriverUseCase> provider3, Provider<ThrowableParser> provider4, Provider<ReferralDialogResultBus> provider5) {
        this.membersInjector = membersInjector2;
        this.getReferralRewardProvider = provider;
        this.getReferredUsersProvider = provider2;
        this.referDriverProvider = provider3;
        this.errorParserProvider = provider4;
        this.referralServiceProvider = provider5;
    }

    public static Factory<ReferralPresenter> create(MembersInjector<ReferralPresenter> membersInjector2, Provider<GetReferralReward> provider, Provider<GetReferredUsersUseCase> provider2, Provider<ReferDriverUseCase> provider3, Provider<ThrowableParser> provider4, Provider<ReferralDialogResultBus> provider5) {
        return new ReferralPresenterFactory(membersInjector2, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public ReferralPresenter get() {
        // The providers are queried on every call, left to right, so each presenter gets whatever
        // they return at that moment; injection runs on the new instance before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new ReferralPresenter(this.getReferralRewardProvider.get(), this.getReferredUsersProvider.get(), this.referDriverProvider.get(), this.errorParserProvider.get(), this.referralServiceProvider.get()));
    }
}
