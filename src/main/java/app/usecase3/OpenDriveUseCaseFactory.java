/*
 * Dagger factory that builds UpdateDeviceInfoUseCase from an AppStateRepository provider and a
 * DeviceInfoStore provider. Each get() call creates a new instance and runs member injection on
 * it, and create wraps the constructor.
 */
package app.usecase3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.drive.data.AppStateRepository;
import app.drive.data.DeviceInfoStore;

public final class OpenDriveUseCaseFactory
        implements Factory<UpdateDeviceInfoUseCase> {
  public final MembersInjector<UpdateDeviceInfoUseCase>
      membersInjector;

  public final Provider<AppStateRepository> appRepositoryProvider;

  /**
   * Supplies the DeviceInfoStore, the second argument to UpdateDeviceInfoUseCase.
   */
  public final Provider<DeviceInfoStore> localDataSourceProvider;

  public OpenDriveUseCaseFactory(
      MembersInjector<UpdateDeviceInfoUseCase> membersInjector,
      Provider<AppStateRepository> appRepositoryProvider,
      Provider<DeviceInfoStore> localDataSourceProvider) {
    this.membersInjector = membersInjector;
    this.appRepositoryProvider = appRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UpdateDeviceInfoUseCase get() {
    // Asks each provider once per call, repository first, then runs injectMembers before returning
    // the new use case.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateDeviceInfoUseCase(
            appRepositoryProvider.get(), localDataSourceProvider.get()));
  }

  public static Factory<UpdateDeviceInfoUseCase> create(
      MembersInjector<UpdateDeviceInfoUseCase> membersInjector,
      Provider<AppStateRepository> appRepositoryProvider,
      Provider<DeviceInfoStore> localDataSourceProvider) {
    // Passes its arguments straight to the constructor.
    return new OpenDriveUseCaseFactory(
        membersInjector, appRepositoryProvider, localDataSourceProvider);
  }
}
