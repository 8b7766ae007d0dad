/*
 * Injection component that injects a GpsStatusChangeReceiver, created through its Builder.
 */
package app.di;

import taxi.tap30.driver.receiver.GpsStatusChangeReceiver;

public interface LocationTrackerComponent {

	void inject(GpsStatusChangeReceiver gpsStatusChangedReceiver);

	interface Builder {

		LocationTrackerComponent build();
	}
}
