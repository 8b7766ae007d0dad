package app.drive2;

import app.mode.Mode;

public final class WhenMappings {
    /**
     * Sized to every Mode constant. Constants other than FORCED keep 0, and FORCED maps to 1.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];

    static {
        $EnumSwitchMapping$0[Mode.FORCED.ordinal()] = 1;
    }
}
