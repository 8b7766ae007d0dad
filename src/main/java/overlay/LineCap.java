package overlay;

/**
 * The shape drawn at the ends of a line.
 */
public enum LineCap {
    BUTT,
    ROUND,
    SQUARE
}
