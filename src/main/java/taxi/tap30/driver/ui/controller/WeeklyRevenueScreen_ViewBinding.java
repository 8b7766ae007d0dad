/*
 * Binds the weekly revenue screen's total text view and bar chart from an inflated layout, and
 * unbind clears both again.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;

public final class WeeklyRevenueScreen_ViewBinding implements Unbinder {
    public WeeklyRevenueScreen target;

    @UiThread
    public WeeklyRevenueScreen_ViewBinding(WeeklyRevenueScreen target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout without both views fails here.
        target.lastWeekEarningTextView = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.textview_lastweekearning, "field 'lastWeekEarningTextView'", TextView.class);
        target.weeklyChart = Utils.findRequiredViewAsType(source, app.driver.res.gen.R.id.barchart_weekly, "field 'weeklyChart'", BarChart.class);
    }

    @Override
    public void unbind() {
        // The first call nulls target, so a second unbind reaches the exception; the nulled fields
        // make the screen's getters throw afterwards.
        WeeklyRevenueScreen screen = this.target;
        if (screen != null) {
            this.target = null;
            screen.lastWeekEarningTextView = null;
            screen.weeklyChart = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
