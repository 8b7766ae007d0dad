/*
 * Holds two language codes and a right-to-left test in which only an exact "fa" returns true; "en"
 * and every other code return false, and null throws.
 */
package taxi.tap30.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * ISO 639-1 Language Code
 */
public final class LocaleKt {
    public static final String FA = "fa";
    public static final String EN = "en";

    public static final boolean isRtl(String locale) {
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        if (Intrinsics.areEqual(locale,FA)){
            return true;
        } else {
            return false;
        }
    }
}
