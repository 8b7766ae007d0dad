/*
 * Table indexed by Paint.Align ordinal giving case numbers 1 to 3; a constant not listed reads the
 * array default 0.
 */
package app.wheelpicker;

import android.graphics.Paint;

import androidx.annotation.NonNull;

public final class TextAlignMappings {

    @NonNull
    public static final int[] WHEEL_ITEM_TEXT_ALIGN;

    static {
        int[] mapping = new int[Paint.Align.values().length];
        mapping[Paint.Align.LEFT.ordinal()] = 1;
        mapping[Paint.Align.CENTER.ordinal()] = 2;
        mapping[Paint.Align.RIGHT.ordinal()] = 3;
        WHEEL_ITEM_TEXT_ALIGN = mapping;
    }
}
