/*
 * Declares void callbacks for a Performance, an Earning, loading toggles and an error message
 * string.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;

public interface PerformanceView {

    void showError(String message);

    void showLoading();

    void hideLoading();

    void showPerformanceInfo(Performance performance);

    void showRevenue(Earning earning);
}
