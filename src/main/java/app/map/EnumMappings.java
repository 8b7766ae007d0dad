/*
 * Each Anchor and LineCap constant's ordinal maps to a case number from 1 upward, so switches over
 * these enums can branch on plain ints; the static block fills both tables once, when the class
 * loads.
 */
package app.map;

import cartography.Anchor;

import overlay.LineCap;

/** Ordinal lookup tables for switches over anchors and line caps. */
public final class EnumMappings {
    /**
     * Sized from Anchor.values() so every ordinal is a valid index; any constant not set below
     * keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Anchor.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Anchor.ANCHOR_CENTER.ordinal()] = 1;
        $EnumSwitchMapping$0[Anchor.ANCHOR_LEFT.ordinal()] = 2;
        $EnumSwitchMapping$0[Anchor.ANCHOR_RIGHT.ordinal()] = 3;
        $EnumSwitchMapping$0[Anchor.ANCHOR_TOP.ordinal()] = 4;
        $EnumSwitchMapping$0[Anchor.ANCHOR_BOTTOM.ordinal()] = 5;
        $EnumSwitchMapping$0[Anchor.ANCHOR_TOP_LEFT.ordinal()] = 6;
        $EnumSwitchMapping$0[Anchor.ANCHOR_TOP_RIGHT.ordinal()] = 7;
        $EnumSwitchMapping$0[Anchor.ANCHOR_BOTTOM_LEFT.ordinal()] = 8;
        $EnumSwitchMapping$0[Anchor.ANCHOR_BOTTOM_RIGHT.ordinal()] = 9;
        // Allocated here because the field has no initializer; LineCap.SQUARE maps to 3.
        $EnumSwitchMapping$1 = new int[LineCap.values().length];
        $EnumSwitchMapping$1[LineCap.BUTT.ordinal()] = 1;
        $EnumSwitchMapping$1[LineCap.ROUND.ordinal()] = 2;
        $EnumSwitchMapping$1[LineCap.SQUARE.ordinal()] = 3;
    }
}
