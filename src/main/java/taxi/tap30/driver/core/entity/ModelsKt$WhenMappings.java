/*
 * Gives each ServiceCategoryType a fixed branch number from 1 to 4, indexed by ordinal, which
 * rideTypeTitleResource switches on instead of the raw ordinal.
 */
package taxi.tap30.driver.core.entity;

public final class ModelsKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ServiceCategoryType.values().length];

    static {
        $EnumSwitchMapping$0[ServiceCategoryType.LINE.ordinal()] = 1;
        $EnumSwitchMapping$0[ServiceCategoryType.NORMAL.ordinal()] = 2;
        $EnumSwitchMapping$0[ServiceCategoryType.OTHER.ordinal()] = 3;
        $EnumSwitchMapping$0[ServiceCategoryType.ASSISTANT.ordinal()] = 4;
    }
}
