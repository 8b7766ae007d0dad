/*
 * Injection component for the logged-in part of the app: it injects LoggedInController and
 * LocationChangedReceiver, and is parent to the transactions, SOS, FAQ, notice dialog, profile,
 * splash and home components.
 */
package app.di;

import app.subcomponent.FaqComponent;
import app.subcomponent.NoticeDialogComponent;

import app.drawer.DrawerConfig;

import taxi.tap30.driver.receiver.LocationChangedReceiver;
import taxi.tap30.driver.ui.controller.LoggedInController;

public interface LoggedInComponent {

	void injectTo(LoggedInController loggedInController);

	/**
	 * LocationChangedReceiver can also be injected through LocationChangedComponent.
	 */
	void inject(LocationChangedReceiver gpsStatusChangedReceiver);

	TransactionsComponent.Builder transactionsComponent();

	SosComponent.Builder sosComponent();

	FaqComponent.Builder faqComponent();

	NoticeDialogComponent.Builder noticeDialogComponent();

	ProfileComponent.Builder profileComponent();

	/**
	 * preRideComponent returns the HomeComponent builder.
	 */
	HomeComponent.Builder preRideComponent();

	/**
	 * developerSettingsComponent returns the DrawerConfig builder.
	 */
	DrawerConfig.Builder developerSettingsComponent();

	SplashComponent.Builder splashComponent();

	interface Builder {

		LoggedInComponent build();
	}
}
