package app.injection2;

import taxi.tap30.driver.ui.controller.TripHistoryController.Companion.RideHistoryOrigin;

// Ordinal lookup table for switches over the trip history source.
public final class TripHistoryControllerSwitchMap {

    /**
     * Indexed by ordinal. 1 and 2 are the case labels, and any other source stays 0 and takes the
     * default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[RideHistoryOrigin.values().length];

    static {
        $EnumSwitchMapping$0[RideHistoryOrigin.PROFILE_CONTROLLER.ordinal()] = 1;
        $EnumSwitchMapping$0[RideHistoryOrigin.NEW_TICKET_CONTROLLER.ordinal()] = 2;
    }

}
