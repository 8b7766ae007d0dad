/*
 * Holds nine lookup tables that turn QuestType or QuestStatus constants, by ordinal, into small
 * case numbers starting at 1. Tables 0, 1, 3, 5 and 6 are sized and indexed by QuestType; tables
 * 2, 4, 7 and 8 by QuestStatus. Any constant a table does not list keeps the array default of 0,
 * so a 0 entry means that table has no case for it.
 */
package app.ui.stepper;

import app.dto.QuestStatus;
import app.dto.QuestType;

public final class QuestTypeStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[QuestType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;

    static {
        // Only TIME_BASED is mapped here, so RIDE_BASED, for example, reads 0; tables 3, 5 and 6
        // repeat the same single entry.
        $EnumSwitchMapping$0[QuestType.TIME_BASED.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[QuestType.values().length];
        $EnumSwitchMapping$1[QuestType.RIDE_BASED.ordinal()] = 1;
        $EnumSwitchMapping$1[QuestType.TIME_BASED.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$2[QuestStatus.IN_PROGRESS.ordinal()] = 1;
        $EnumSwitchMapping$2[QuestStatus.DONE.ordinal()] = 2;
        $EnumSwitchMapping$3 = new int[QuestType.values().length];
        $EnumSwitchMapping$3[QuestType.TIME_BASED.ordinal()] = 1;
        $EnumSwitchMapping$4 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$4[QuestStatus.IN_PROGRESS.ordinal()] = 1;
        $EnumSwitchMapping$4[QuestStatus.DONE.ordinal()] = 2;
        $EnumSwitchMapping$4[QuestStatus.TODO.ordinal()] = 3;
        $EnumSwitchMapping$4[QuestStatus.EXPIRED.ordinal()] = 4;
        $EnumSwitchMapping$5 = new int[QuestType.values().length];
        $EnumSwitchMapping$5[QuestType.TIME_BASED.ordinal()] = 1;
        $EnumSwitchMapping$6 = new int[QuestType.values().length];
        $EnumSwitchMapping$6[QuestType.TIME_BASED.ordinal()] = 1;
        // Table 7 numbers EXPIRED second, whereas tables 4 and 8 give it 4; each table's numbering
        // stands on its own.
        $EnumSwitchMapping$7 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$7[QuestStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$7[QuestStatus.EXPIRED.ordinal()] = 2;
        $EnumSwitchMapping$7[QuestStatus.IN_PROGRESS.ordinal()] = 3;
        $EnumSwitchMapping$7[QuestStatus.DONE.ordinal()] = 4;
        $EnumSwitchMapping$8 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$8[QuestStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$8[QuestStatus.IN_PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$8[QuestStatus.DONE.ordinal()] = 3;
        $EnumSwitchMapping$8[QuestStatus.EXPIRED.ordinal()] = 4;
    }
}
