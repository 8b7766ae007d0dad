/*
 * Supplies DriverMessagesPresenter objects to Dagger. Each get() pulls a GetDriverMessagesUseCase
 * and a NewMessageReceiveBus from the stored providers and constructs the presenter with them. The
 * members injector then finishes injection on the new instance before it is returned. create()
 * just forwards its three arguments to the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.driver.usecase.GetDriverMessagesUseCase;
import app.bus.NewMessageReceiveBus;

public final class DriverMessagesPresenterFactory implements Factory<DriverMessagesPresenter> {
  public final MembersInjector<DriverMessagesPresenter> membersInjector;

  public final Provider<GetDriverMessagesUseCase> getDriverMessagesUseCaseProvider;

  /**
   * Source of the NewMessageReceiveBus passed as the presenter's second constructor argument.
   */
  public final Provider<NewMessageReceiveBus> newMessageReceiveBusProvider;

  public DriverMessagesPresenterFactory(
      MembersInjector<DriverMessagesPresenter> membersInjector,
      Provider<GetDriverMessagesUseCase> getDriverMessagesUseCaseProvider,
      Provider<NewMessageReceiveBus> newMessageReceiveBusProvider) {
    this.membersInjector = membersInjector;
    this.getDriverMessagesUseCaseProvider = getDriverMessagesUseCaseProvider;
    this.newMessageReceiveBusProvider = newMessageReceiveBusProvider;
  }

  @Override
  public DriverMessagesPresenter get() {
    // The bus is taken from its provider on every call, so whether presenters share one bus is
    // decided by that provider's binding.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverMessagesPresenter(
            getDriverMessagesUseCaseProvider.get(), newMessageReceiveBusProvider.get()));
  }

  public static Factory<DriverMessagesPresenter> create(
      MembersInjector<DriverMessagesPresenter> membersInjector,
      Provider<GetDriverMessagesUseCase> getDriverMessagesUseCaseProvider,
      Provider<NewMessageReceiveBus> newMessageReceiveBusProvider) {
    return new DriverMessagesPresenterFactory(
        membersInjector, getDriverMessagesUseCaseProvider, newMessageReceiveBusProvider);
  }
}
