/*
 * Injection component for TransactionsScreen, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.TransactionsScreen;

public interface TransactionsComponent {

  void injectTo(TransactionsScreen screen);

  interface Builder {

    TransactionsComponent build();
  }
}
