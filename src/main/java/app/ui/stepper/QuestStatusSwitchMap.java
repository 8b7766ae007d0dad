/*
 * Holds four lookup tables, indexed by QuestStatus ordinal, that turn each status into a case
 * number from 1 to 4. Every table lists all four statuses; only the first orders them differently,
 * with EXPIRED as 1.
 */
package app.ui.stepper;

import app.dto.QuestStatus;

public final class QuestStatusSwitchMap {
    /**
     * Created in its declaration, which runs before the static block, so the block can fill it at
     * once; the other three tables are allocated inside the block before their first write.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[QuestStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        $EnumSwitchMapping$0[QuestStatus.EXPIRED.ordinal()] = 1;
        $EnumSwitchMapping$0[QuestStatus.TODO.ordinal()] = 2;
        $EnumSwitchMapping$0[QuestStatus.IN_PROGRESS.ordinal()] = 3;
        $EnumSwitchMapping$0[QuestStatus.DONE.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$1[QuestStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$1[QuestStatus.IN_PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$1[QuestStatus.DONE.ordinal()] = 3;
        $EnumSwitchMapping$1[QuestStatus.EXPIRED.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$2[QuestStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$2[QuestStatus.IN_PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$2[QuestStatus.DONE.ordinal()] = 3;
        $EnumSwitchMapping$2[QuestStatus.EXPIRED.ordinal()] = 4;
        $EnumSwitchMapping$3 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$3[QuestStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$3[QuestStatus.IN_PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$3[QuestStatus.DONE.ordinal()] = 3;
        $EnumSwitchMapping$3[QuestStatus.EXPIRED.ordinal()] = 4;
    }
}
