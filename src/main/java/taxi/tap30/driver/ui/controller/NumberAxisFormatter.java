/*
 * One stateless shared INSTANCE serves as the left-axis formatter of MonthlyRevenueScreen's bar
 * chart.
 */
package taxi.tap30.driver.ui.controller;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * Formats axis values as grouped whole numbers in the Persian locale.
 */
public final class NumberAxisFormatter implements IAxisValueFormatter {
    public static final NumberAxisFormatter INSTANCE = new NumberAxisFormatter();

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 1500.9 prints as 1,500 grouped.
        return String.
                format(new Locale("fa"),
                        "%,d",
                        new Object[]{(int) value});
    }
}
