package app.driver;

import DNC.KTB_2;
import DNC.ODB_2;
import DNC.RPN_2;

import UWV.IZX_2;

import core.prefs.LocalePref;
import core.prefs.LocaleSettings;

public final class LocaleUtilsKt {
    public static final LocalePref localePreference;
    /**
     * Entry 0 is read by getLocale and entry 1 by isRtl. Both are named "locale".
     */
    public static final IZX_2[] localeProperties = {
        ODB_2.property0(new KTB_2(
        ODB_2.getOrCreateKotlinPackage(LocaleUtilsKt.class,
                "tap30-driver-2.19.1-102019001_productionFinalRelease"), "locale",
                "getLocale()Ljava/lang/String;"))
        ,
        ODB_2.property0(new KTB_2(
                ODB_2.getOrCreateKotlinPackage(LocaleUtilsKt.class,
                        "tap30-driver-2.19.1-102019001_productionFinalRelease"), "locale",
                "<v#0>"))
    };

    /**
     * Reduces the stored locale to "en" or "fa". Anything else gives an empty string.
     */
    public final static String getStringLocale() {
        String locale = getLocale();
        // Case values are String.hashCode results, for example "en" is 101*31+110 = 3241. equals
        // guards against other strings with the same hash.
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
    /**
     * Reads through the cached localePreference, which the static block sets.
     */
    public static final String getLocale() {
        return localePreference.getValue(null, localeProperties[0]);
    }
    public static final String AZARI = "iw";
    public static final String FA = "fa";
    public static final String EN = "en";

    public final static boolean isRtl() {
        LocalePref localePref = LocaleSettings.localePref();
        IZX_2 property = localeProperties[1];
        // True for FA and for AZARI ("iw"). "en" and unknown values are left-to-right.
        return RPN_2.areEqual(localePref.getValue(null, property), FA) || RPN_2.areEqual(localePref.getValue(null, property), AZARI);
    }

    static {
        localePreference = LocaleSettings.localePref();
    }
}
