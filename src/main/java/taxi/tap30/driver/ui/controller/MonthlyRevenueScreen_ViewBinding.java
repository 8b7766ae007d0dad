/*
 * Binds MonthlyRevenueScreen's last-month text view and bar chart from the inflated source view,
 * failing in findRequiredViewAsType if either id is missing or has the wrong type; unbind clears
 * both fields.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;

import app.driver.main.res.R;

public final class MonthlyRevenueScreen_ViewBinding implements Unbinder {
    public MonthlyRevenueScreen target;

    @UiThread
    public MonthlyRevenueScreen_ViewBinding(MonthlyRevenueScreen target, View source) {
        this.target = target;

        target.lastMonthTextView = Utils.findRequiredViewAsType(source, R.id.textview_lastmonthearning, "field 'lastMonthTextView'", TextView.class);
        target.monthlyChart = Utils.findRequiredViewAsType(source, R.id.barchart_monthly, "field 'monthlyChart'", BarChart.class);
    }

    @Override
    public void unbind() {
        MonthlyRevenueScreen target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lastMonthTextView = null;
        target.monthlyChart = null;
    }
}
