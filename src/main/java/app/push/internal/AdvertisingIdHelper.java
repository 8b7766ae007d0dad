/*
 * Reads the advertising ID and the ad-tracking setting by reflection, so this code runs even when
 * the advertising identifier library is not on the classpath. getAdvertisingId and
 * isAdTrackingEnabled both call loadAdvertisingIdInfo, which invokes the static
 * getAdvertisingIdInfo through invokeMethodOn. They then read the returned object with
 * invokeMethod, and any Throwable along that path becomes a null result. The remaining helpers
 * load classes, build instances and read static fields by name.
 */
package app.push.internal;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper class for obtaining Google Advertising ID
 */
public final class AdvertisingIdHelper {

    /**
     * Returns null when the library class is missing, when any reflective step throws, or when
     * getId itself returns null.
     */
    public static String getAdvertisingId(final Context context) {
        try {
            final Object adInfo = loadAdvertisingIdInfo(context);
            return (String) invokeMethod(adInfo, "getId");
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    public static Boolean isAdTrackingEnabled(final Context context) {
        try {
            final Object adInfo = loadAdvertisingIdInfo(context);
            final Boolean adTrackingEnabledBoolean = (Boolean) invokeMethod(adInfo, "isLimitAdTrackingEnabled");
            // The library reports whether tracking is limited, so the value is inverted here: a
            // limited value of true gives false. A null Boolean stays null instead of being
            // unboxed.
            return adTrackingEnabledBoolean == null ? null : !adTrackingEnabledBoolean;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static Object loadAdvertisingIdInfo(final Context context) throws Exception {
        // getAdvertisingIdInfo is static, so the receiver is null. Class.forName throws when the
        // class is absent, and both public callers turn that into null.
        return invokeMethodOn(Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient"), "getAdvertisingIdInfo",
                null, new Class[]{Context.class}, context);
    }

    /**
     * Any failure yields null instead of an exception, including a missing class, a missing public
     * constructor or a constructor that throws.
     */
    public static Object createInstance(final String clazz, final Class[] argTypes, final Object... args) {
        try {
            return Class.forName(clazz).getConstructor(argTypes).newInstance(args);
        } catch (final Throwable e) {
        }

        return null;
    }

    /**
     * Unlike loadClass and createInstance, this method lets NoSuchFieldException propagate to the
     * caller.
     */
    public static Object readField(final String className, final String fieldName) throws Exception {
        Class clazzObj = loadClass(className);
        if (clazzObj == null) {
            return null;
        }
        final Field field = clazzObj.getField(fieldName);
        if (field == null) {
            return null;
        }

        // Passing null as the instance means only static fields can be read this way.
        final Object result = field.get(null);
        return result;
    }

    public static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final Throwable e) {
        }

        return null;
    }

    /**
     * Null argument types are treated as an empty list, so getMethod finds only public methods
     * with no parameters.
     */
    public static Object invokeMethod(final Object base, final String methodName, final Object... args)
            throws Exception {
        final Class clazz = base.getClass();
        return invokeMethodOn(clazz, methodName, base, null, args);
    }

    public static Object invokeMethodOn(final Class clazz, final String methodName, final Object base, final Class[] argTypes, final Object... args)
            throws Exception {
        final Method method = clazz.getMethod(methodName, argTypes);
        if (method == null) {
            return null;
        }

        return method.invoke(base, args);
    }
}
