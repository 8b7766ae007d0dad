/*
 * Exposes one shared Holder, created once when the class initializes.
 */
package app.common;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
