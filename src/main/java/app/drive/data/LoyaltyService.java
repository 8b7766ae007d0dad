package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;

public interface LoyaltyService {
    Single<LoyaltyAllLevels> getLoyaltyLevels();
    Single<LoyaltyStatus> getLoyaltyStatus();
    /**
     * Joining returns ZJW.OJW, unlike the two Single-returning reads above.
     */
    ZJW.OJW joinLoyaltyClub();
}
