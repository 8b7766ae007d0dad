/*
 * Dagger members injector for LocationChangedReceiver: each injectMembers call takes a fresh value
 * from the LocationSender provider and stores it in the receiver's driverLocationRepository field,
 * so the receiver must already exist when injection runs.
 */
package driver.location;

import app.drive.data.LocationSender;

import dagger.MembersInjector;

import javax.inject.Provider;

import taxi.tap30.driver.receiver.LocationChangedReceiver;

public final class LocationReceiverInjector
    implements MembersInjector<LocationChangedReceiver> {
  public final Provider<LocationSender> repositoryProvider;

  public LocationReceiverInjector(Provider<LocationSender> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationChangedReceiver> create(
      Provider<LocationSender> repositoryProvider) {
    return new LocationReceiverInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationChangedReceiver instance) {
    // A null receiver fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.driverLocationRepository = repositoryProvider.get();
  }
}
