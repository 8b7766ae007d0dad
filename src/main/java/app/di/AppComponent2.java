/*
 * Top-level dependency-injection component that injects the application object and hands out
 * builders for the child components used by services, location receivers, push messaging and the
 * root activity.
 */
package app.di;

import app.scope.ScopeTreeProvider;

import taxi.tap30.driver.DriverApplication;

public interface AppComponent2 extends ScopeTreeProvider {

	void injectTo(DriverApplication target);

	ServiceComponent.Builder serviceComponent();

	RootComponent.Builder rootComponent();

	LocationChangedComponent.Builder locationUpdatedReceiverComponent();

	LocationTrackerComponent.Builder locationTrackerServiceComponent();

	PushComponent.Builder pushComponent();
}
