/*
 * Converts Serializable objects to and from JSON text with a Gson instance the caller supplies.
 */
package app.util;

import com.google.gson.Gson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GsonExtensions {
    /**
     * A null from toJson fails the check below with IllegalStateException instead of being
     * returned.
     */
    public static final <T extends Serializable> String serializeByGson(T t, Gson gson) {
        Intrinsics.checkParameterIsNotNull(t, "$this$serializeByGson");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        String json = gson.toJson((Object) t);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(this)");
        return json;
    }

    /**
     * Returns null instead of throwing whenever Gson.fromJson fails, even for Errors since
     * Throwable is caught, so callers must check for null despite the generic return type.
     */
    public static final <T extends Serializable> T fromJson_mVy0DBw(String str, Gson gson, Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(str, "$this$fromJson");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(cls, "clazz");
        Object result;
        try {
            result = gson.fromJson(str, cls);
        } catch (Throwable th) {
            // any parsing failure is reported as null
            result = null;
        }
        return (T) result;
    }
}
