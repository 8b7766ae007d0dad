/*
 * Injection component for InboxController, created through its nested Builder.
 */
package app.di;

import taxi.tap30.driver.ui.controller.InboxController;

public interface InboxComponent {

	void injectTo(InboxController inboxController);

	interface Builder {

		InboxComponent build();
	}
}
