/*
 * Turns a color string into a packed int color using the Android color parser.
 */
package cartography;

import android.graphics.Color;

import org.jetbrains.annotations.NotNull;

public final class ColorKt {

    public static final int getColor_UwhrIzE(@NotNull String $this$color) {
        return Color.parseColor($this$color);
    }

}
