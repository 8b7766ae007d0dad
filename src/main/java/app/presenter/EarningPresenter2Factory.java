/*
 * Supplies EarningPresenter2 objects to Dagger by building each one from a GetEarning taken from
 * its provider and then running the members injector on it. create() forwards both arguments to
 * the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.driver.usecase.GetEarning;

public final class EarningPresenter2Factory implements Factory<EarningPresenter2> {
  public final MembersInjector<EarningPresenter2> membersInjector;

  public final Provider<GetEarning> getEarningProvider;

  public EarningPresenter2Factory(
      MembersInjector<EarningPresenter2> membersInjector, Provider<GetEarning> getEarningProvider) {
    this.membersInjector = membersInjector;
    this.getEarningProvider = getEarningProvider;
  }

  @Override
  public EarningPresenter2 get() {
    // A GetEarning is requested from the provider on each get(); this factory never caches it.
    return MembersInjectors.injectMembers(
        membersInjector, new EarningPresenter2(getEarningProvider.get()));
  }

  public static Factory<EarningPresenter2> create(
      MembersInjector<EarningPresenter2> membersInjector, Provider<GetEarning> getEarningProvider) {
    return new EarningPresenter2Factory(membersInjector, getEarningProvider);
  }
}
