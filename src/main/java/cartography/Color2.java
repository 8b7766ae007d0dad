/*
 * Holds a color as its hex string and gives it value semantics. Equality, hash code and text form
 * all come from that one string, computed by static helpers that take the raw string.
 */
package cartography;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Color2 {
    @NotNull
    public final String hexString;

    public Color2(@NotNull String hexString) {
        this.hexString = hexString;
    }

    @NotNull
    public final String getHexString() {
        return this.hexString;
    }

    public int hashCode() {
        return hashCode_impl(this.hexString);
    }

    @NotNull
    public String toString() {
        return toString_impl(this.hexString);
    }

    public boolean equals(Object other) {
        return equals_impl(this.hexString, other);
    }

    public static final Color2 box_impl(@NotNull String v) {
        return new Color2(v);
    }

    /**
     * Checks that the raw string is not null and returns it unchanged. Unlike box_impl, it builds
     * no Color2 object.
     */
    public static String constructor_impl(@NotNull String hexString) {
        Intrinsics.checkParameterIsNotNull(hexString, "hexString");
        return hexString;
    }

    public static boolean equals_impl(String hexString, Object other) {
        // Equal only when other is also a Color2 holding an equal string. A plain String with the
        // same text is not equal.
        return other instanceof Color2 && Intrinsics.areEqual(hexString, ((Color2) other).unbox_impl());
    }

    // always throws
    public static final boolean equals_impl0(@NotNull String p1, @NotNull String p2) {
        throw null;
    }

    public static int hashCode_impl(String hexString) {
        // A null string hashes to 0, so hashCode still returns a value even though the field is
        // declared not null.
        return hexString != null ? hexString.hashCode() : 0;
    }

    public static String toString_impl(String hexString) {
        return "Color(hexString=" + hexString + ")";
    }

    public final String unbox_impl() {
        return hexString;
    }
}
