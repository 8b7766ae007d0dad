/*
 * Names nine anchor points as fractional x and y offsets within a box. On each axis, 0 is the left
 * or top edge, 0.5 the middle, and 1 the right or bottom edge.
 */
package cartography;

import java.io.Serializable;

public enum Anchor implements Serializable {
    ANCHOR_CENTER(0.5f, 0.5f),
    ANCHOR_LEFT(0f, 0.5f),
    ANCHOR_RIGHT(1f, 0.5f),
    ANCHOR_TOP(0.5f, 0f),
    ANCHOR_BOTTOM(0.5f, 1f),
    ANCHOR_TOP_LEFT(0f, 0f),
    ANCHOR_TOP_RIGHT(1f, 0f),
    ANCHOR_BOTTOM_LEFT(0f, 1f),
    ANCHOR_BOTTOM_RIGHT(1f, 1f);

    public final float x, y;

    Anchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
