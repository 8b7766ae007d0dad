package app.drive.guidance;

import taxi.tap30.driver.core.entity.DriveGuideStatus;
import taxi.tap30.driver.core.entity.ServiceCategoryType;

public final class ServiceCategorySwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ServiceCategoryType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ServiceCategoryType.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$0[ServiceCategoryType.ASSISTANT.ordinal()] = 2;
        $EnumSwitchMapping$0[ServiceCategoryType.OTHER.ordinal()] = 3;
        $EnumSwitchMapping$0[ServiceCategoryType.LINE.ordinal()] = 4;
        // Created here rather than at its declaration, and sized by DriveGuideStatus instead of
        // ServiceCategoryType.
        $EnumSwitchMapping$1 = new int[DriveGuideStatus.values().length];
        $EnumSwitchMapping$1[DriveGuideStatus.DONE.ordinal()] = 1;
        $EnumSwitchMapping$1[DriveGuideStatus.CANCEL.ordinal()] = 2;
        $EnumSwitchMapping$1[DriveGuideStatus.ACTIVE.ordinal()] = 3;
        $EnumSwitchMapping$1[DriveGuideStatus.TODO.ordinal()] = 4;
    }
}
