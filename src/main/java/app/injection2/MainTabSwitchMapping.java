package app.injection2;

import driver.ui.MainNavigator;

// Maps each tab to its case index in a switch over the tabs.
public final class MainTabSwitchMapping {
    /**
     * The array is sized to the Tab count. Tabs not listed keep 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[MainNavigator.MainTab.values().length];

    static {
        // Cases start at 1, for example HOME maps to 1 and PROFILE to 5.
        $EnumSwitchMapping$0[MainNavigator.MainTab.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[MainNavigator.MainTab.REVENUE.ordinal()] = 2;
        $EnumSwitchMapping$0[MainNavigator.MainTab.MESSAGE.ordinal()] = 3;
        $EnumSwitchMapping$0[MainNavigator.MainTab.REFERRAL.ordinal()] = 4;
        $EnumSwitchMapping$0[MainNavigator.MainTab.PROFILE.ordinal()] = 5;
    }
}
