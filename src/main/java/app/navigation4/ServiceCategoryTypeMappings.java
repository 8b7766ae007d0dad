/*
 * Builds a lookup table once, when the class loads, from ServiceCategoryType ordinals to case
 * numbers 1 to 4, so that code switching on the enum can index this array.
 */
package app.navigation4;

import taxi.tap30.driver.core.entity.ServiceCategoryType;

public final class ServiceCategoryTypeMappings {
    // Maps each ServiceCategoryType ordinal to its switch case index.
    public static final int[] $EnumSwitchMapping$0 = new int[ServiceCategoryType.values().length];

    static {
        // Ordinals not set below keep the array default of 0. For example, LINE's ordinal slot
        // holds 1 and OTHER's holds 4.
        $EnumSwitchMapping$0[ServiceCategoryType.LINE.ordinal()] = 1;
        $EnumSwitchMapping$0[ServiceCategoryType.ASSISTANT.ordinal()] = 2;
        $EnumSwitchMapping$0[ServiceCategoryType.NORMAL.ordinal()] = 3;
        $EnumSwitchMapping$0[ServiceCategoryType.OTHER.ordinal()] = 4;
    }
}
