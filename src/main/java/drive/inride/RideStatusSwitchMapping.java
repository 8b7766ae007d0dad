/*
 * Five lookup tables from RideStatus ordinal to case number, built once at class load. Tables 0
 * and 3 number DRIVER_ASSIGNED, DRIVER_ARRIVED and ON_BOARD as 1 to 3. Tables 1, 2 and 4 number
 * DRIVER_ARRIVED, ON_BOARD and DRIVER_ASSIGNED as 1 to 3.
 */
package drive.inride;

import taxi.tap30.driver.core.entity.RideStatus;

public final class RideStatusSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;
   public static final int[] $EnumSwitchMapping$3;
   public static final int[] $EnumSwitchMapping$4;

   static {
      // Each table is a fresh array sized to the enum, so every ordinal is in range and any status
      // not listed maps to 0.
      int[] mapping = new int[RideStatus.values().length];
      $EnumSwitchMapping$0 = mapping;
      mapping[RideStatus.DRIVER_ASSIGNED.ordinal()] = 1;
      mapping[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
      mapping[RideStatus.ON_BOARD.ordinal()] = 3;
      // The local variable is reassigned only after the previous table has been stored in its
      // field.
      mapping = new int[RideStatus.values().length];
      $EnumSwitchMapping$1 = mapping;
      mapping[RideStatus.DRIVER_ARRIVED.ordinal()] = 1;
      mapping[RideStatus.ON_BOARD.ordinal()] = 2;
      mapping[RideStatus.DRIVER_ASSIGNED.ordinal()] = 3;
      mapping = new int[RideStatus.values().length];
      $EnumSwitchMapping$2 = mapping;
      mapping[RideStatus.DRIVER_ARRIVED.ordinal()] = 1;
      mapping[RideStatus.ON_BOARD.ordinal()] = 2;
      mapping[RideStatus.DRIVER_ASSIGNED.ordinal()] = 3;
      mapping = new int[RideStatus.values().length];
      $EnumSwitchMapping$3 = mapping;
      mapping[RideStatus.DRIVER_ASSIGNED.ordinal()] = 1;
      mapping[RideStatus.DRIVER_ARRIVED.ordinal()] = 2;
      mapping[RideStatus.ON_BOARD.ordinal()] = 3;
      mapping = new int[RideStatus.values().length];
      $EnumSwitchMapping$4 = mapping;
      mapping[RideStatus.DRIVER_ARRIVED.ordinal()] = 1;
      mapping[RideStatus.ON_BOARD.ordinal()] = 2;
      mapping[RideStatus.DRIVER_ASSIGNED.ordinal()] = 3;
   }
}
