package app.injection2;

import task.TaskStatus;
import task.TaskType;
import taxi.tap30.driver.core.entity.SettlementType;

// Ordinal-to-case tables used by switches over these enums.
public final class SettlementSwitchMappings {
    /**
     * Each table is indexed by enum ordinal and sized from values(), so every constant has a slot.
     * Cases are numbered from 1, so an ordinal left at the default 0 matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SettlementType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[SettlementType.DAILY.ordinal()] = 1;
        $EnumSwitchMapping$0[SettlementType.ON_DEMAND.ordinal()] = 2;
        // The tables are filled in declaration order within this one static block, so all three
        // are complete before any switch reads them.
        $EnumSwitchMapping$1 = new int[TaskStatus.values().length];
        $EnumSwitchMapping$1[TaskStatus.EXPIRED.ordinal()] = 1;
        $EnumSwitchMapping$1[TaskStatus.TODO.ordinal()] = 2;
        $EnumSwitchMapping$1[TaskStatus.IN_PROGRESS.ordinal()] = 3;
        $EnumSwitchMapping$1[TaskStatus.DONE.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[TaskType.values().length];
        $EnumSwitchMapping$2[TaskType.TIME_BASED.ordinal()] = 1;
        $EnumSwitchMapping$2[TaskType.RIDE_BASED.ordinal()] = 2;
    }
}
