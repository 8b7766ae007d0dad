/*
 * Injection component for MessagesController, parent to DetailedMessageComponent.
 */
package app.di;

import taxi.tap30.driver.ui.controller.MessagesController;

public interface MessagesComponent {

	void injectTo(MessagesController target);

	DetailedMessageComponent.Builder detailedMessageComponent();

	interface Builder {

		MessagesComponent build();
	}
}
