/*
 * Holds five lookup tables that turn an enum constant's ordinal into a small case number: four are
 * keyed by RideStatus and one by ServiceCategoryType. Each array is sized to its enum's constant
 * count, so every ordinal is a valid index. Any constant that a table does not list reads the
 * default 0, which none of the numbered cases use.
 */
package drive.inride;

import androidx.annotation.NonNull;

import taxi.tap30.driver.core.entity.RideStatus;
import taxi.tap30.driver.core.entity.ServiceCategoryType;

public final class SwitchMappings {

    @NonNull
    public static final int[] $EnumSwitchMapping$0;
    @NonNull
    public static final int[] $EnumSwitchMapping$1;
    @NonNull
    public static final int[] $EnumSwitchMapping$2;
    @NonNull
    public static final int[] $EnumSwitchMapping$3;
    @NonNull
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Covers three statuses, in the reverse of the order the later tables use: ON_BOARD gives
        // 1 here but 3 there, and FINISHED and CANCELED read 0.
        $EnumSwitchMapping$0 = new int[RideStatus.values().length];
        $EnumSwitchMapping$0[RideStatus.ON_BOARD.ordinal()] = 1;
        $EnumSwitchMapping$0[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
        $EnumSwitchMapping$0[RideStatus.DRIVER_ASSIGNED.ordinal()] = 3;

        $EnumSwitchMapping$1 = new int[ServiceCategoryType.values().length];
        $EnumSwitchMapping$1[ServiceCategoryType.LINE.ordinal()] = 1;
        $EnumSwitchMapping$1[ServiceCategoryType.ASSISTANT.ordinal()] = 2;
        $EnumSwitchMapping$1[ServiceCategoryType.NORMAL.ordinal()] = 3;
        $EnumSwitchMapping$1[ServiceCategoryType.OTHER.ordinal()] = 4;

        // Tables 2 to 4 hold the same five mappings, e.g. CANCELED gives 5, but they are separate
        // arrays, so changing one leaves the others as they are.
        $EnumSwitchMapping$2 = new int[RideStatus.values().length];
        $EnumSwitchMapping$2[RideStatus.DRIVER_ASSIGNED.ordinal()] = 1;
        $EnumSwitchMapping$2[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
        $EnumSwitchMapping$2[RideStatus.ON_BOARD.ordinal()] = 3;
        $EnumSwitchMapping$2[RideStatus.FINISHED.ordinal()] = 4;
        $EnumSwitchMapping$2[RideStatus.CANCELED.ordinal()] = 5;

        $EnumSwitchMapping$3 = new int[RideStatus.values().length];
        $EnumSwitchMapping$3[RideStatus.DRIVER_ASSIGNED.ordinal()] = 1;
        $EnumSwitchMapping$3[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
        $EnumSwitchMapping$3[RideStatus.ON_BOARD.ordinal()] = 3;
        $EnumSwitchMapping$3[RideStatus.FINISHED.ordinal()] = 4;
        $EnumSwitchMapping$3[RideStatus.CANCELED.ordinal()] = 5;

        $EnumSwitchMapping$4 = new int[RideStatus.values().length];
        $EnumSwitchMapping$4[RideStatus.DRIVER_ASSIGNED.ordinal()] = 1;
        $EnumSwitchMapping$4[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
        $EnumSwitchMapping$4[RideStatus.ON_BOARD.ordinal()] = 3;
        $EnumSwitchMapping$4[RideStatus.FINISHED.ordinal()] = 4;
        $EnumSwitchMapping$4[RideStatus.CANCELED.ordinal()] = 5;
    }
}
