/*
 * Implements the ride navigation FaqNavigator contract by starting FaqActivity from the given
 * activity. The intent is built by the activity's companion from the source data and a null third
 * argument.
 */
package app.faq4;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import taxi.tap30.driver.feature.faq.FaqActivity;
import taxi.tap30.driver.navigation.FaqSourceAdditionalData;

public final class FaqNavigator implements app.ride.navactions.FaqNavigator {

    @Override
    public void openFaq(Activity activity, FaqSourceAdditionalData faqSourceAdditionalData) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(faqSourceAdditionalData, "faqSourceAdditionalData");
        activity.startActivity(FaqActivity.Companion.create(activity, faqSourceAdditionalData, null));
    }
}
