package app.injection2;

import taxi.tap30.driver.corelegacy.controller.DialogController;

// Maps dialog events to the branch numbers used when switching over them.
public final class DialogSwitchMapping {
    /**
     * Sized to the DialogEvent count; unmapped events keep 0, matching no branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DialogController.DialogButton.values().length];

    static {
        $EnumSwitchMapping$0[DialogController.DialogButton.ON_POSITIVE_CLICKED.ordinal()] = 1;
    }
}
