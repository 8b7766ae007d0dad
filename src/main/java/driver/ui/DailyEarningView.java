/*
 * Declares one void callback that takes an EarningDetails, named by its fully qualified name.
 */
package driver.ui;

public interface DailyEarningView {
    void showDailyEarning(taxi.tap30.driver.core.entity.EarningDetails earning);
}
