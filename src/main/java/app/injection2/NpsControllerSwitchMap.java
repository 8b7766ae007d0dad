package app.injection2;

import taxi.tap30.driver.ui.controller.NpsController;

// Ordinal lookup table for switches over the NPS feedback section.
public final class NpsControllerSwitchMap {

    /**
     * Indexed by ordinal. SUGGESTIONS maps to case 1, COMMENTS to 2, and any other section stays
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NpsController.NpsDetail.values().length];

    static {
        $EnumSwitchMapping$0[NpsController.NpsDetail.SUGGESTIONS.ordinal()] = 1;
        $EnumSwitchMapping$0[NpsController.NpsDetail.COMMENTS.ordinal()] = 2;
    }

}
