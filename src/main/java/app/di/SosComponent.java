/*
 * Injection component for SOSController, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.SOSController;

public interface SosComponent {

  void injectInTo(SOSController sosController);

  interface Builder {

    SosComponent build();
  }
}
