/*
 * Formats a chart axis value as a whole number with grouping separators in the "fa" locale, shared
 * through one static instance.
 */
package taxi.tap30.driver.ui.controller;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

public final class AxisNumberFormatter implements IAxisValueFormatter {
  public static final AxisNumberFormatter INSTANCE = new AxisNumberFormatter();

  @Override
  public final String getFormattedValue(float value, AxisBase axis) {
    // The cast truncates toward zero, so 1234.9 is formatted as 1234 before the separators are
    // added.
    return String.format(new Locale("fa"), "%,d", (int) value);
  }
}
