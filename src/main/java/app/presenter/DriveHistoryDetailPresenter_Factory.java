/*
 * Dagger factory that builds an EarningPresenter3 from the GetEarning supplied by its provider and
 * then runs the members injector on the new instance; create is the static entry point that wraps
 * both dependencies.
 */
package app.presenter;

import app.driver.usecase.GetEarning;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DriveHistoryDetailPresenter_Factory implements Factory<EarningPresenter3> {
  public final MembersInjector<EarningPresenter3> membersInjector;
  public final Provider<GetEarning> provider;

  public DriveHistoryDetailPresenter_Factory(MembersInjector<EarningPresenter3> membersInjector, Provider<GetEarning> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public EarningPresenter3 get() {
    // provider.get() is called once per get(), so each call yields a new presenter built with
    // whatever GetEarning the provider returns at that moment.
    return MembersInjectors.injectMembers(membersInjector, new EarningPresenter3(provider.get()));
  }

  public static Factory<EarningPresenter3> create(MembersInjector<EarningPresenter3> membersInjector, Provider<GetEarning> provider) {
    return new DriveHistoryDetailPresenter_Factory(membersInjector, provider);
  }
}
