/*
 * Supplies DriverProfilePresenter objects to Dagger. Each get() creates the presenter from a
 * GetDriverProfileUseCase and a ThrowableParser taken from the providers. It then passes the
 * presenter through the members injector, which injects the remaining members and returns the same
 * object. create() is a static equivalent of the constructor.
 */
package app.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import app.driver.usecase.GetDriverProfileUseCase;
import core.errors.ThrowableParser;

public final class DriverProfilePresenterFactory implements Factory<DriverProfilePresenter> {
  public final MembersInjector<DriverProfilePresenter> membersInjector;

  public final Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider;

  public final Provider<ThrowableParser> errorParserProvider;

  public DriverProfilePresenterFactory(
      MembersInjector<DriverProfilePresenter> membersInjector,
      Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    this.membersInjector = membersInjector;
    this.getDriverProfileUseCaseProvider = getDriverProfileUseCaseProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public DriverProfilePresenter get() {
    // Arguments follow the presenter's constructor order, use case first and parser second;
    // members are injected only after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverProfilePresenter(getDriverProfileUseCaseProvider.get(), errorParserProvider.get()));
  }

  public static Factory<DriverProfilePresenter> create(
      MembersInjector<DriverProfilePresenter> membersInjector,
      Provider<GetDriverProfileUseCase> getDriverProfileUseCaseProvider,
      Provider<ThrowableParser> errorParserProvider) {
    return new DriverProfilePresenterFactory(
        membersInjector, getDriverProfileUseCaseProvider, errorParserProvider);
  }
}
