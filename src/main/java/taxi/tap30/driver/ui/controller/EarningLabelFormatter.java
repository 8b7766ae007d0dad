/*
 * Turns chart x-axis positions into the labels of earning detail items, so each bar shows the
 * label of the item at its index.
 */
package taxi.tap30.driver.ui.controller;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import taxi.tap30.driver.core.entity.EarningDetails;
import taxi.tap30.driver.core.entity.EarningDetailsItem;

public final class EarningLabelFormatter implements IAxisValueFormatter {
    public final EarningDetails details;

    @Override
    public final String getFormattedValue(float it, AxisBase axisBase) {
        // The float position is truncated to an int index, so 2.0f and 2.9f both give the third
        // item's label.
        return ((EarningDetailsItem) this.details.getDetails().get((int) it)).getLabel();
    }

    public EarningLabelFormatter(EarningDetails details) {
        this.details = details;
    }
}
