/*
 * Fragment that shows an earnings total and a line chart of the individual earning details.
 * showDailyEarning fills the text view with the sum and builds the chart from the details list,
 * labelling each x position through AxisLabelFormatter. Dependencies come from a component built
 * on the fragment's context. The delegate is initialized with the presenter provider once the
 * activity is created, attaches this view on resume and detaches it on pause.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ChartExtensions;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.subcomponent.DailyRevenueComponent;

import java.util.ArrayList;
import java.util.Locale;

import app.injection2.DailyRevenueLoaderBinder;

import app.navigation3.BaseFragment;

import app.presenter.EarningPresenter3;

import javax.inject.Provider;

import app.scope2.ScopedComponent;

import app.scope3.DailyRevenueScreenFactory;

import driver.ui.DailyEarningView;

import app.driver.ui.res.R;

import taxi.tap30.driver.core.entity.EarningDetails;

public final class DailyRevenueScreen extends BaseFragment<DailyRevenueComponent>
        implements DailyEarningView {

    @BindView(R.id.linechart_daily)
    public LineChart dailyChartView;

    @BindView(R.id.textview_yesterdayearning)
    public TextView yesterdayEarningTextView;

    /* mvpDelegate */
    public DailyRevenueLoaderBinder mvpDelegate =
            new DailyRevenueLoaderBinder();

    /* presenterProvider */
    public Provider<EarningPresenter3> presenterProvider = null;
    public EarningPresenter3 presenter;

    public DailyRevenueScreen() {
        super(R.layout.controller_dailyrevenue);
    }


    /* getComponentBuilder */
    @Override public ScopedComponent<DailyRevenueComponent, ?> getComponentBuilder() {
        Context context = getContext();
        return new DailyRevenueScreenFactory(context);
    }


    /* injectDependencies */
    @Override public void injectDependencies(DailyRevenueComponent contextHolder) {
        Intrinsics.checkParameterIsNotNull(contextHolder, "component");
        contextHolder.injectTo(this);
    }


    /* showDailyEarning */
    @Override public void showDailyEarning(EarningDetails earningDetails) {
        Intrinsics.checkParameterIsNotNull(earningDetails, "earningDetails");

        // The sum is formatted with grouping in the "fa" locale and then placed into the toman
        // string resource, so 12500 appears as a grouped number inside that string.
        String earningAmount = getResources()
                .getString(taxi.tap30.api.R.string.toman,
                        String.format(new Locale("fa"), "%,d", earningDetails.getSum()));
        yesterdayEarningTextView.setText(earningAmount);

        int t = 0;
        ArrayList<Entry> entryValues = new ArrayList<>();
        // Each detail becomes one entry whose x is its list index. For example, three details give
        // x = 0, 1 and 2, which is what lets AxisLabelFormatter turn an x value back into that
        // detail's label.
        for (int n = earningDetails.getDetails().size(); t < n; t++) {
            Entry entry = new Entry(t, earningDetails.getDetails().get(t).getEarning());
            entryValues.add(entry);
        }

        LineDataSet lineDataSet = new LineDataSet(entryValues, "");
        Context context = getContext();
        // Without a context the data set keeps the library's default line color.
        if (context != null) {
            lineDataSet.setColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent));
        }
        lineDataSet.setHighlightEnabled(false);
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        lineDataSet.setDrawCircles(false);

        dailyChartView.setScaleEnabled(false);
        dailyChartView.setData(lineData);
        Description description = dailyChartView.getDescription();
        description.setEnabled(false);
        XAxis xAxis = dailyChartView.getXAxis();
        xAxis.setValueFormatter(new AxisLabelFormatter(lineData, earningDetails));
        // Setting the entry count and the label count to the number of details asks the x-axis for
        // one label per entry, each resolved by index in AxisLabelFormatter.
        xAxis.mEntryCount = earningDetails.getDetails().size();
        xAxis.setLabelCount(earningDetails.getDetails().size());
        dailyChartView.getAxisLeft().setValueFormatter(AxisNumberFormatter.INSTANCE);
        YAxis axisRight = dailyChartView.getAxisRight();
        axisRight.setEnabled(false);
        ChartExtensions.disableZoom(dailyChartView);
        // Redraws the chart so the new data and axis settings take effect.
        dailyChartView.invalidate();

    }


    /* mvpDelegate lifecycle */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the activity exists, and passes the injected provider to the
        // delegate.
        mvpDelegate.initialize(this, presenterProvider);
    }

    @Override public void onPause() {
        // Detaches the view before super.onPause, so the delegate stops addressing this view
        // first.
        mvpDelegate.detachView();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // Attaches after super.onResume, so the fragment is fully resumed before the delegate sees
        // the view.
        mvpDelegate.attachView(this);
    }

}
