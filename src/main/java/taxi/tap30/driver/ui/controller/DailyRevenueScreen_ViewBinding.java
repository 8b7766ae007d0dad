/*
 * Finds the chart and the text view of a DailyRevenueScreen in its inflated view and writes them
 * into the screen's fields, then nulls them on unbind. findRequiredViewAsType throws if either id
 * is missing or has another view type.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;

import app.driver.ui.res.R;

public final class DailyRevenueScreen_ViewBinding implements Unbinder {
  public DailyRevenueScreen target;

  @UiThread
  public DailyRevenueScreen_ViewBinding(DailyRevenueScreen target, View source) {
    this.target = target;

    target.dailyChartView = Utils.findRequiredViewAsType(source, R.id.linechart_daily, "field 'dailyChartView'", LineChart.class);
    target.yesterdayEarningTextView = Utils.findRequiredViewAsType(source, R.id.textview_yesterdayearning, "field 'yesterdayEarningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyRevenueScreen target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyChartView = null;
    target.yesterdayEarningTextView = null;
  }
}
