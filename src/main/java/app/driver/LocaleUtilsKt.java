/*
 * Reads the stored locale code through a delegated preference and turns it into a language string
 * or a right-to-left check. getStringLocale normalizes the code to "en" or "fa" and returns an
 * empty string for any other code. isRtl treats both "fa" and "iw" as right-to-left.
 */
package app.driver;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import core.prefs.LocalePref;
import core.prefs.LocaleSettings;

public final class LocaleUtilsKt {
    public static final LocalePref localePreference;
    /**
     * Property descriptors passed to the preference's getValue: index 0 serves getLocale and index
     * 1 serves the read inside isRtl.
     */
    public static final KProperty[] localeProperties = {
        Reflection.property0(new PropertyReference0Impl(
        Reflection.getOrCreateKotlinPackage(LocaleUtilsKt.class,
                "tap30-driver-2.19.1-102019001_productionFinalRelease"), "locale",
                "getLocale()Ljava/lang/String;"))
        ,
        Reflection.property0(new PropertyReference0Impl(
                Reflection.getOrCreateKotlinPackage(LocaleUtilsKt.class,
                        "tap30-driver-2.19.1-102019001_productionFinalRelease"), "locale",
                "<v#0>"))
    };

    public final static String getStringLocale() {
        String locale = getLocale();
        // Switches on the hash and then confirms with equals. "en" hashes to 101*31+110 = 3241,
        // "fa" to 3259 and "iw" to 3374. A different string with the same hash fails equals and
        // falls through to the empty result.
        switch (locale.hashCode()) {
            case 3241: {
                if (locale.equals("en")) {
                    return "en";
                }
            }
            break;
            case 3259: {
                if (locale.equals("fa")) {
                    return "fa";
                }
            }
            break;
            case 3374: {
                // "iw" is reported as "fa"
                if (locale.equals("iw")) {
                    return "fa";
                }
                break;
            }
        }
        return "";
    }
    public static final String getLocale() {
        return localePreference.getValue(null, localeProperties[0]);
    }
    public static final String AZARI = "iw";
    public static final String FA = "fa";
    public static final String EN = "en";

    public final static boolean isRtl() {
        LocalePref localePref = LocaleSettings.localePref();
        KProperty property = localeProperties[1];
        // Reads the preference once for each comparison; "en" or any other code gives false.
        return Intrinsics.areEqual(localePref.getValue(null, property), FA) || Intrinsics.areEqual(localePref.getValue(null, property), AZARI);
    }

    static {
        // Runs at class load, so getLocale always has a preference on its first call.
        localePreference = LocaleSettings.localePref();
    }
}
