package drive.sound;

import taxi.tap30.driver.core.entity.ServiceCategoryType;

// Maps enum ordinals to the case numbers of a when/switch over ServiceCategoryType.
public final class ServiceCategorySwitchMap {
  /**
   * Indexed by ordinal. Values 1–4 are case numbers, and any other constant keeps 0 and matches no
   * case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[ServiceCategoryType.values().length];

  static {
    $EnumSwitchMapping$0[ServiceCategoryType.NORMAL.ordinal()] = 1;
    $EnumSwitchMapping$0[ServiceCategoryType.ASSISTANT.ordinal()] = 2;
    $EnumSwitchMapping$0[ServiceCategoryType.OTHER.ordinal()] = 3;
    $EnumSwitchMapping$0[ServiceCategoryType.LINE.ordinal()] = 4;
  }
}
