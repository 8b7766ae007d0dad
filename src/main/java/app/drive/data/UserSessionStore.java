package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.User;

/**
 * Current and saved user are read separately, through getUser and loadUser; saveUser and
 * saveProfile write the saved copies.
 */
public interface UserSessionStore {
    // Get current user data
    User getUser();

    // Load saved user data
    User loadUser();

    // Save user
    ZJW.OJW saveUser(User user);

    // Load saved profile
    Profile loadProfile();

    // User session events
    ZJW.WGR_2<Boolean> userEvents();

    // Save profile
    ZJW.OJW saveProfile(Profile profile);

    // Log out user
    ZJW.OJW logout();

    // Check whether the background check has been informed
    Single<Boolean> isBackgroundCheckInformed();

    // Save whether the background check has been informed
    ZJW.OJW noticeBackgroundCheckInformed(boolean permission);
}
