/*
 * Lookup table indexed by FontWeight ordinal, giving each weight a case number from 1 to 4; it is
 * filled once in the static initializer.
 */
package app.util;

public final class FontWeightMapping {

    public static final int[] $EnumSwitchMapping$0 = new int[FontWeight.values().length];

    static {
        $EnumSwitchMapping$0[FontWeight.REGULAR.ordinal()] = 1;
        $EnumSwitchMapping$0[FontWeight.BOLD.ordinal()] = 2;
        $EnumSwitchMapping$0[FontWeight.LIGHT.ordinal()] = 3;
        $EnumSwitchMapping$0[FontWeight.MEDIUM.ordinal()] = 4;
    }
}
