/*
 * Declares one void callback that takes an EarningDetails and an int index.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.EarningDetails;

public interface MonthlyEarningView {
    void showMonthlyEarning(EarningDetails earning, int storedIndex);
}
