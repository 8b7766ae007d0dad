/*
 * Two int tables, indexed by SplashState ordinal, are filled once in a static initializer when the
 * class first loads.
 */
package app.injection2;

import taxi.tap30.driver.core.entity.SplashState;

// Ordinal-to-case tables used when switching over SplashState.
public final class SplashStateSwitchMap {
    /**
     * Sized by values().length, so every constant has a slot; each constant not listed below keeps
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SplashState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SplashState.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[SplashState.LOADED.ordinal()] = 2;
        $EnumSwitchMapping$0[SplashState.ERROR.ordinal()] = 3;
        $EnumSwitchMapping$0[SplashState.NEED_FORCE_UPDATE.ordinal()] = 4;
        $EnumSwitchMapping$0[SplashState.HAS_OPTIONAL_UPDATE.ordinal()] = 5;
        $EnumSwitchMapping$0[SplashState.NEED_GMS_UPDATE.ordinal()] = 6;
        $EnumSwitchMapping$0[SplashState.TAC_APPROVAL_IS_NEEDED.ordinal()] = 7;
        // This second table lists only NEED_FORCE_UPDATE (1) and HAS_OPTIONAL_UPDATE (2); for
        // example, ERROR reads 3 from the first table and 0 from this one.
        $EnumSwitchMapping$1 = new int[SplashState.values().length];
        $EnumSwitchMapping$1[SplashState.NEED_FORCE_UPDATE.ordinal()] = 1;
        $EnumSwitchMapping$1[SplashState.HAS_OPTIONAL_UPDATE.ordinal()] = 2;
    }
}
