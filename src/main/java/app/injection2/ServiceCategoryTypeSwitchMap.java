/*
 * Gives each listed ServiceCategoryType constant a case number from 1 to 4, stored at that
 * constant's ordinal so a switch can look it up; the array has one slot per constant, and any
 * ordinal not set below stays 0.
 */
package app.injection2;

import taxi.tap30.driver.core.entity.ServiceCategoryType;

/**
 * Switch-map over all constants of {@link ServiceCategoryType}.
 */
public final class ServiceCategoryTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ServiceCategoryType.values().length];

    static {
        $EnumSwitchMapping$0[ServiceCategoryType.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$0[ServiceCategoryType.OTHER.ordinal()] = 2;
        $EnumSwitchMapping$0[ServiceCategoryType.LINE.ordinal()] = 3;
        $EnumSwitchMapping$0[ServiceCategoryType.ASSISTANT.ordinal()] = 4;
    }
}
