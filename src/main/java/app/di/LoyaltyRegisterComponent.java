/*
 * Injection component for LoyaltyRegisterController, created through its Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;

public interface LoyaltyRegisterComponent {

  void injectTo(LoyaltyRegisterController controller);

  interface Builder {

    LoyaltyRegisterComponent build();
  }
}
