/*
 * Declares void callbacks for a DriverRating, a rules URL, loading toggles and an error with no
 * arguments.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.DriverRating;

public interface NpsView {

    void onError();

    void navigateToRules(String rulesUrl);

    void setNpsData(DriverRating driverRating);

    void showLoading();

    void hideLoading();
}
