package app.injection2;

import taxi.tap30.driver.core.entity.LoyaltyLevelStatus;

/**
 * Switch-map over all constants of {@link LoyaltyLevelStatus}.
 */
public final class LoyaltyLevelStatusSwitchMap {
    /**
     * Indexed by ordinal. Constants that are not set below keep 0, and 0 matches no case, because
     * the mapped values start at 1.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LoyaltyLevelStatus.values().length];

    static {
        $EnumSwitchMapping$0[LoyaltyLevelStatus.DONE.ordinal()] = 1;
        $EnumSwitchMapping$0[LoyaltyLevelStatus.LOCKED.ordinal()] = 2;
        $EnumSwitchMapping$0[LoyaltyLevelStatus.FREEZE.ordinal()] = 3;
        $EnumSwitchMapping$0[LoyaltyLevelStatus.ACTIVE.ordinal()] = 4;
        $EnumSwitchMapping$0[LoyaltyLevelStatus.FINAL.ordinal()] = 5;
    }
}
