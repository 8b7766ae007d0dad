/*
 * Wraps a JSON string in a value type whose equality, hash and text form all come from that
 * string; static helpers do the same work on a raw string.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class JsonString {

    public final String json;

    public JsonString(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        this.json = json;
    }

    public static final JsonString box_impl(String v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        return new JsonString(v);
    }

    /**
     * Only checks the argument for null and hands the same string back; no wrapper object is
     * created.
     */
    public static String constructor_impl(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        return json;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.json, obj);
    }

    /**
     * Gives false for anything that isn't a JsonString, including a plain String with the same
     * text.
     */
    public static boolean equals_impl(String str, Object obj) {
        if (!(obj instanceof JsonString)) {
            return false;
        }
        return Intrinsics.areEqual(str, ((JsonString) obj).unbox_impl());
    }

    public final String getJson() {
        return this.json;
    }

    public int hashCode() {
        return hashCode_impl(this.json);
    }

    /**
     * A null raw string hashes to 0, matching the null-safe comparison in equals_impl0.
     */
    public static int hashCode_impl(String str) {
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return toString_impl(this.json);
    }

    /**
     * For json {} the result is JsonString(json={}).
     */
    public static String toString_impl(String str) {
        return "JsonString(json=" + str + ")";
    }

    public final String unbox_impl() {
        return this.json;
    }

    public static final boolean equals_impl0(String str, String str2) {
        return Intrinsics.areEqual(str, str2);
    }
}
