/*
 * Clamps an int into min..max, testing the lower bound before the upper.
 */
package app.wheelpicker;

public final class MathUtils {

    public static final int clamp(int value, int min, int max) {
        if (value < min)
            return min;
        return (value > max) ?
                max : value;
    }
}
