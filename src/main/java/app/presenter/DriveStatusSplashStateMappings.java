/*
 * Each array is sized by values().length and filled once in the static initializer. A listed
 * constant maps to a case number from 1 upward, while any constant not listed keeps the default 0.
 */
package app.presenter;

import taxi.tap30.driver.core.entity.DriveStatus;
import taxi.tap30.driver.core.entity.SplashState;

// Ordinal lookup tables for switches over DriveStatus and SplashState
public final class DriveStatusSplashStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[DriveStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[DriveStatus.TODO.ordinal()] = 1;
        $EnumSwitchMapping$0[DriveStatus.IN_PROGRESS.ordinal()] = 2;
        $EnumSwitchMapping$0[DriveStatus.FINISHED.ordinal()] = 3;
        $EnumSwitchMapping$0[DriveStatus.CANCELED.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[SplashState.values().length];
        // SplashState has its own table, running from ERROR as 1 to LOADED as 6, so indexing at
        // SplashState.LOADED.ordinal() yields 6.
        $EnumSwitchMapping$1[SplashState.ERROR.ordinal()] = 1;
        $EnumSwitchMapping$1[SplashState.NEED_FORCE_UPDATE.ordinal()] = 2;
        $EnumSwitchMapping$1[SplashState.HAS_OPTIONAL_UPDATE.ordinal()] = 3;
        $EnumSwitchMapping$1[SplashState.NEED_GMS_UPDATE.ordinal()] = 4;
        $EnumSwitchMapping$1[SplashState.LOADING.ordinal()] = 5;
        $EnumSwitchMapping$1[SplashState.LOADED.ordinal()] = 6;
    }
}
