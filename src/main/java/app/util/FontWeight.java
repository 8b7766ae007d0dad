/*
 * Four font weights that FontWeightMapping turns into case numbers 1 to 4.
 */
package app.util;

public enum FontWeight {
    REGULAR,
    BOLD,
    LIGHT,
    MEDIUM
}
