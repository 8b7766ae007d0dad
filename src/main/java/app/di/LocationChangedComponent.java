/*
 * Injection component that injects a LocationChangedReceiver, created through its Builder.
 */
package app.di;

import taxi.tap30.driver.receiver.LocationChangedReceiver;

public interface LocationChangedComponent {

  void inject(LocationChangedReceiver gpsStatusChangedReceiver);

  interface Builder {

    LocationChangedComponent build();
  }
}
