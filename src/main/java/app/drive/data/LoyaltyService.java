package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;
import io.reactivex.Completable;

public interface LoyaltyService {
    Single<LoyaltyAllLevels> getLoyaltyLevels();
    Single<LoyaltyStatus> getLoyaltyStatus();
    /**
     * Joining returns Completable, unlike the two Single-returning reads above.
     */
    Completable joinLoyaltyClub();
}
