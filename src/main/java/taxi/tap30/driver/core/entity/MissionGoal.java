/*
 * Two mission targets, PICKUP and DROP; toString returns each constant's name, and its default
 * branch throws NoWhenBranchMatchedException for any value not listed.
 */
package taxi.tap30.driver.core.entity;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;

public enum MissionGoal implements Serializable {
    PICKUP, DROP;

    @Override
    public String toString() {
        switch (this) {
            case PICKUP:
                return "PICKUP";
            case DROP:
                return "DROP";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
