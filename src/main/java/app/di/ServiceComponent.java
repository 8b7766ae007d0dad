/*
 * Injection component for BackgroundServices, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.service.BackgroundServices;

public interface ServiceComponent {

  void injectTo(BackgroundServices backgroundServices);

  interface Builder {

    ServiceComponent build();
  }
}
