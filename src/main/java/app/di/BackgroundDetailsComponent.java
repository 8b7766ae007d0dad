/*
 * Injection component for BackgroundDetailsController, built through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.BackgroundDetailsController;

public interface BackgroundDetailsComponent {

	void injectTo(BackgroundDetailsController target);

	interface Builder {

		BackgroundDetailsComponent build();
	}
}
