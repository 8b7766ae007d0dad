/*
 * Maps StepPosition.Start to case 1 and End to case 2 by ordinal; any constant not listed keeps 0
 * in the array.
 */
package app.switchmap;


// Ordinal lookup table for switches over SequentialProgressAdapter.StepViewHolder.StepPosition
public final class StartEndSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[SequentialProgressAdapter.StepViewHolder.StepPosition.values().length];

    static {
        $EnumSwitchMapping$0[SequentialProgressAdapter.StepViewHolder.StepPosition.Start.ordinal()] = 1;
        $EnumSwitchMapping$0[SequentialProgressAdapter.StepViewHolder.StepPosition.End.ordinal()] = 2;
    }
}
