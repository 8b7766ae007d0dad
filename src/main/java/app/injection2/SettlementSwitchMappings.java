package app.injection2;

import app.dto.QuestStatus;
import app.dto.QuestType;
import taxi.tap30.driver.core.entity.SettlementType;

// Ordinal-to-case tables used by switches over these enums.
public final class SettlementSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SettlementType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[SettlementType.DAILY.ordinal()] = 1;
        $EnumSwitchMapping$0[SettlementType.ON_DEMAND.ordinal()] = 2;
        // The second and third arrays are final with no initializer, so they must be created here,
        // before their entries are written.
        $EnumSwitchMapping$1 = new int[QuestStatus.values().length];
        $EnumSwitchMapping$1[QuestStatus.EXPIRED.ordinal()] = 1;
        $EnumSwitchMapping$1[QuestStatus.TODO.ordinal()] = 2;
        $EnumSwitchMapping$1[QuestStatus.IN_PROGRESS.ordinal()] = 3;
        $EnumSwitchMapping$1[QuestStatus.DONE.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[QuestType.values().length];
        $EnumSwitchMapping$2[QuestType.TIME_BASED.ordinal()] = 1;
        $EnumSwitchMapping$2[QuestType.RIDE_BASED.ordinal()] = 2;
    }
}
