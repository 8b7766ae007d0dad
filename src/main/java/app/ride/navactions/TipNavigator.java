/*
 * Opens tip screens from an AppCompatActivity, either by a numeric id with a title or from a
 * TipSummary.
 */
package app.ride.navactions;

import androidx.appcompat.app.AppCompatActivity;

import taxi.tap30.driver.core.entity.TipSummary;

public interface TipNavigator {
   void openTipHomePage(AppCompatActivity activity, long id, String title);

   void openTipMoreInfo(AppCompatActivity activity, TipSummary tipSummary);
}
