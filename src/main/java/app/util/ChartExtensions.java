/*
 * Turns off scaling and hides the legend on MPAndroidChart line and bar charts, returning the same
 * chart so calls can be chained; the two overloads do the same work.
 */
package app.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;

import kotlin.jvm.internal.Intrinsics;

public final class ChartExtensions {
    /**
     * Only scaling is switched off; dragging and other touch settings stay as they were.
     */
    public static final LineChart disableZoom(LineChart lineChart) {
        Intrinsics.checkParameterIsNotNull(lineChart, "$this$disableZoom");
        lineChart.setScaleEnabled(false);
        // The legend is disabled rather than removed, so enabling it later shows it again.
        ComponentBase legend = lineChart.getLegend();
        Intrinsics.checkExpressionValueIsNotNull(legend, "this.legend");
        legend.setEnabled(false);
        return lineChart;
    }

    public static final BarChart disableZoom(BarChart barChart) {
        Intrinsics.checkParameterIsNotNull(barChart, "$this$disableZoom");
        barChart.setScaleEnabled(false);
        ComponentBase legend = barChart.getLegend();
        Intrinsics.checkExpressionValueIsNotNull(legend, "this.legend");
        legend.setEnabled(false);
        return barChart;
    }
}
