/*
 * Declares void callbacks for a Profile, a message string and its hide call, and loading toggles.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.Profile;

public interface ProfileMessageView {
    void showDriverInfo(Profile driver);

    void showMessage(String latestLoyaltyMessageValue);

    void hideMessage();

    void hideLoading();

    void showLoading();
}
