/*
 * Injection component for ProfileScreen that is parent to the profile info, setting, loyalty, trip
 * history and package name issue components, each reached through the Builder from its method.
 */
package app.di;

import app.subcomponent.ControllerComponent;
import app.subcomponent.PackageNameIssueComponent;
import app.subcomponent.ProfileInfoComponent;
import app.subcomponent.SettingComponent;
import app.subcomponent.TripHistoryComponent;
import app.subcomponent.LoyaltyParentComponent;

import taxi.tap30.driver.ui.controller.ProfileScreen;

public interface ProfileComponent {

    void injectTo(ProfileScreen target);

    ProfileInfoComponent.Builder profileInfoComponent();

    SettingComponent.Builder settingComponent();

    LoyaltyParentComponent.Builder loyaltyComponent();

    TripHistoryComponent.Builder tripHistoryComponent();

    /**
     * tutorialComponent yields a ControllerComponent builder.
     */
    ControllerComponent.Builder tutorialComponent();

    PackageNameIssueComponent.Builder packageNameIssueComponent();

    interface Builder {

        ProfileComponent build();
    }
}
