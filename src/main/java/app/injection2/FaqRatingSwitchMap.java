/*
 * Holds two lookup tables indexed by FaqRating ordinal; each sends POSITIVE to 1 and NEGATIVE to
 * 2.
 */
package app.injection2;

import taxi.tap30.driver.core.entity.FaqRating;

// Ordinal lookup tables for switches over FaqRating.
public final class FaqRatingSwitchMap {

    /**
     * Sized to the enum's value count, so any constant other than the two set below keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FaqRating.values().length];

    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FaqRating.POSITIVE.ordinal()] = 1;
        $EnumSwitchMapping$0[FaqRating.NEGATIVE.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[FaqRating.values().length];
        $EnumSwitchMapping$1[FaqRating.POSITIVE.ordinal()] = 1;
        $EnumSwitchMapping$1[FaqRating.NEGATIVE.ordinal()] = 2;
    }

}
