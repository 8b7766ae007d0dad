/*
 * Opens the FAQ from an Activity, passing FaqSourceAdditionalData on to the implementation.
 */
package app.ride.navactions;

import android.app.Activity;

import taxi.tap30.driver.navigation.FaqSourceAdditionalData;

public interface FaqNavigator {
   void openFaq(Activity activity, FaqSourceAdditionalData additionalData);
}
