/*
 * Declares one void callback that takes an EarningDetails, the same shape as DailyEarningView.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.EarningDetails;

public interface WeeklyEarningView {
    void showWeeklyEarning(EarningDetails earning);
}
