/*
 * Formats chart axis values as whole numbers with thousands grouping under the "fa" locale, shared
 * through one INSTANCE.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Arrays;
import java.util.Locale;

public final class ThousandsValueFormatter implements IAxisValueFormatter {
    /**
     * Holds no state, so one shared instance serves every axis that uses it.
     */
    public static final ThousandsValueFormatter INSTANCE = new ThousandsValueFormatter();

    @Override
    public final String getFormattedValue(float it, AxisBase axisBase) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = new Locale("fa");
        // The value is truncated to int before "%,d", so 12345.8f becomes 12,345, written with the
        // grouping separator and digits of the "fa" locale.
        String format = String.format(locale, "%,d", Arrays.copyOf(new Object[]{Integer.valueOf((int) it)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
