/*
 * Maps an x value on the earnings line chart to the label of the earning detail at that index, so
 * each chart position shows its detail's label.
 */
package taxi.tap30.driver.ui.controller;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import taxi.tap30.driver.core.entity.EarningDetails;

public final class AxisLabelFormatter implements IAxisValueFormatter {

    public final EarningDetails details;

    public AxisLabelFormatter(LineData lineData, EarningDetails earningDetails) {
        this.details = earningDetails;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated to an int index. A value outside 0 to size-1 makes the list
        // lookup throw, so the axis must only ask for positions of existing entries.
        return this.details.getDetails().get((int)value).getLabel();
    }
}
