/*
 * Lookup tables that map each ChoiceState ordinal to a fixed case number, so a switch over the
 * enum can branch on stable ints: SELECTED gives 1, DISABLE 2 and NONE 3.
 */
package app.survey.choice;

public final class ChoiceSwitchMappings {
    /**
     * Sized from values().length so each ordinal has a slot; the two tables hold the same values.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ChoiceState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ChoiceState.SELECTED.ordinal()] = 1;
        $EnumSwitchMapping$0[ChoiceState.DISABLE.ordinal()] = 2;
        $EnumSwitchMapping$0[ChoiceState.NONE.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[ChoiceState.values().length];
        $EnumSwitchMapping$1[ChoiceState.SELECTED.ordinal()] = 1;
        $EnumSwitchMapping$1[ChoiceState.DISABLE.ordinal()] = 2;
        $EnumSwitchMapping$1[ChoiceState.NONE.ordinal()] = 3;
    }
}
