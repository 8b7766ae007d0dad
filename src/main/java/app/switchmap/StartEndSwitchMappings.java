package app.switchmap;

import ranges.Span;

// Ordinal lookup table for switches over Span.Boundary
public final class StartEndSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[Span.Boundary.values().length];

    static {
        // Listed constants get case numbers 1 and 2; any ordinal not listed keeps the array
        // default of 0.
        $EnumSwitchMapping$0[Span.Boundary.Start.ordinal()] = 1;
        $EnumSwitchMapping$0[Span.Boundary.End.ordinal()] = 2;
    }
}
