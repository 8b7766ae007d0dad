/*
 * Dagger factory for EarningPresenter. Each get() call pulls one GetEarning from p0Provider and
 * passes it to the EarningPresenter constructor. It runs members injection on the result before
 * returning it, building a new presenter every time.
 */
package app.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.driver.usecase.GetEarning;

public final class EarningPresenterFactory implements Factory<EarningPresenter> {
    public final MembersInjector<EarningPresenter> membersInjector;
    public final Provider<GetEarning> p0Provider;

    public static Factory<EarningPresenter> create(MembersInjector<EarningPresenter> membersInjector, Provider<GetEarning> p0Provider) {
        return new EarningPresenterFactory(membersInjector, p0Provider);
    }

    public EarningPresenterFactory(MembersInjector<EarningPresenter> membersInjector, Provider<GetEarning> p0Provider) {
        this.membersInjector = membersInjector;
        this.p0Provider = p0Provider;
    }

    @Override
    public EarningPresenter get() {
        // injectMembers returns the same instance it was given, after membersInjector has
        // processed it.
        return MembersInjectors.injectMembers(this.membersInjector, new EarningPresenter(this.p0Provider.get()));
    }
}
