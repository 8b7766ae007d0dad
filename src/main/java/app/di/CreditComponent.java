/*
 * Injection component for CreditScreen, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.CreditScreen;

public interface CreditComponent {

	void injectTo(CreditScreen target);

	interface Builder {

		CreditComponent build();
	}
}
