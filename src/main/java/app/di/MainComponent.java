/*
 * Injection component for HomeController, parent to the favorite locations, inbox and background
 * details components.
 */
package app.di;

import app.di2.HomeModule;
import app.injection2.HomeController;

import app.subcomponent.FavoriteLocationsComponent;

public interface MainComponent {

	void injectTo(HomeController homeController);

	FavoriteLocationsComponent.Builder favoriteLocationsComponent();

	InboxComponent.Builder inboxComponent();

	BackgroundDetailsComponent.Builder backgroundDetailsComponent();

	interface Builder {

		/**
		 * Supplies the HomeModule this component draws its bindings from; called before build.
		 */
		Builder module(HomeModule module);

		MainComponent build();
	}
}
