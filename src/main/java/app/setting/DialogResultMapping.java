package app.setting;

import taxi.tap30.driver.corelegacy.controller.DialogController;

/**
 * Switch indices for the dialog events handled by the setting screen.
 */
public final class DialogResultMapping {
    /**
     * Maps enum ordinals to switch case numbers; events not listed stay 0 and match no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DialogController.DialogButton.values().length];

    static {
        $EnumSwitchMapping$0[DialogController.DialogButton.ON_POSITIVE_CLICKED.ordinal()] = 1;
        $EnumSwitchMapping$0[DialogController.DialogButton.ON_NEGATIVE_CLICKED.ordinal()] = 2;
    }
}
