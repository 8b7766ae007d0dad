package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.User;
import io.reactivex.Completable;
import io.reactivex.Observable;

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
    Completable saveUser(User user);

    // Load saved profile
    Profile loadProfile();

    // User session events
    Observable<Boolean> userEvents();

    // Save profile
    Completable saveProfile(Profile profile);

    // Log out user
    Completable logout();

    // Check whether the background check has been informed
    Single<Boolean> isBackgroundCheckInformed();

    // Save whether the background check has been informed
    Completable noticeBackgroundCheckInformed(boolean permission);
}
