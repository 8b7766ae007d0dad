/*
 * Shows a driver's monthly earnings as a formatted total and a bar chart through the
 * MonthlyEarningView callback showMonthlyEarning. Views are bound by
 * MonthlyRevenueScreen_ViewBinding, dependencies come from a MonthlyRevenueBuilder component
 * through injectDependencies, and a MonthlyRevenueBinder delegate links the view to its presenter.
 * The delegate is initialized in onActivityCreated, attached in onResume and detached in onPause.
 * A lazily built id-to-view cache lasts for one view lifetime and is emptied in onDestroyView.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.driver.main.res.R;

import app.util.ChartExtensions;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.subcomponent.MonthlyRevenueComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.injection2.MonthlyRevenueBinder;

import app.navigation3.BaseFragment;

import app.presenter.EarningPresenter2;

import app.scope2.ScopedComponent;

import app.scope3.MonthlyRevenueBuilder;

import taxi.tap30.driver.core.entity.EarningDetails;

import driver.ui.MonthlyEarningView;

import javax.inject.Provider;

/**
 * Monthly revenue controller
 */
public final class MonthlyRevenueScreen
        extends BaseFragment<MonthlyRevenueComponent> implements MonthlyEarningView {

    // Views:

    @BindView(R.id.textview_lastmonthearning)
    public TextView lastMonthTextView;

    @BindView(R.id.barchart_monthly)
    public BarChart monthlyChart;

    /**
     * Cache for _$_findCachedViewById, created on the first lookup and emptied, not dropped, in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * A null field is reported through Intrinsics instead of being returned. The field is null before
     * the view binding sets it and again after its unbind clears it.
     */
    public final TextView getLastMonthTextView() {
        TextView textView = this.lastMonthTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastMonthTextView");
        }
        return textView;
    }

    /**
     * The Intrinsics check throws on null, so only a direct field write, such as the one in the
     * binding's unbind, can clear the view.
     */
    public final void setLastMonthTextView(TextView lastMonthTextView) {
        Intrinsics.checkParameterIsNotNull(lastMonthTextView, "<set-?>");
        this.lastMonthTextView = lastMonthTextView;
    }

    public final BarChart getMonthlyChart() {
        BarChart barChart = this.monthlyChart;
        if (barChart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthlyChart");
        }
        return barChart;
    }

    public final void setMonthlyChart(BarChart monthlyChart) {
        Intrinsics.checkParameterIsNotNull(monthlyChart, "<set-?>");
        this.monthlyChart = monthlyChart;
    }

    /**
     * Throws through Intrinsics until presenter is assigned, either by setPresenter or by a direct
     * write to the public field.
     */
    public final EarningPresenter2 getPresenter() {
        EarningPresenter2 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    public final void setPresenter(EarningPresenter2 presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public ScopedComponent<MonthlyRevenueComponent, ?> getComponentBuilder() {
        return new MonthlyRevenueBuilder(this.getContext());
    }

    /**
     * Hands this fragment to the component so it can fill the injected fields; a null component
     * throws before injection.
     */
    @Override
    public void injectDependencies(MonthlyRevenueComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    /**
     * Starts null and is passed as is to mvpDelegate.initialize in onActivityCreated, so it must
     * be set before that call for the delegate to receive a factory.
     */
    public Provider<EarningPresenter2> presenterFactory = null;

    public MonthlyRevenueBinder mvpDelegate = new MonthlyRevenueBinder();
    public EarningPresenter2 presenter;

    @Override
    public void showMonthlyEarning(EarningDetails earningDetails, final int currentEarning) {
        Intrinsics.checkParameterIsNotNull(earningDetails, "earningDetails");
        Resources resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        // The sum is printed with %,d in the fa locale, so it must be an integral value or
        // formatting throws IllegalFormatConversionException; 1250000 is grouped by threes, as
        // 1,250,000 but in that locale's digits and separator, and then fills the toman string
        // resource.
        CharSequence total = (CharSequence) resources.getString(taxi.tap30.api.R.string.toman,
                new Object[]{String.
                        format(new Locale("fa"),
                                "%,d",
                                new Object[]{earningDetails.getSum()})});
        this.lastMonthTextView.setText(total);

        List<BarEntry> barEntries = new ArrayList();

        // Each detail becomes one bar whose x is its list index, so three details give bars at 0,
        // 1 and 2; an empty list adds none and leaves only the current bar.
        for (Integer i : CollectionsKt.getIndices(earningDetails.getDetails())) {
            int index = i;
            barEntries.add(new BarEntry(index, earningDetails.getDetails().get(index).getEarning()));
        }

        // The current month's earning is always drawn as the fifth bar
        barEntries.add(new BarEntry(4.0F, currentEarning));

        BarDataSet dataSet = new BarDataSet(barEntries, (String) "");
        Context context = this.getContext();

        // With no context the accent color is skipped, and the data set keeps the library's
        // default color.
        if (context != null) {
            dataSet.setColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent));
        }

        // Taps do not highlight bars, and setDrawValues(false) below keeps the numbers off the
        // bars.
        dataSet.setHighlightEnabled(false);
        BarData data = new BarData(dataSet);
        data.setDrawValues(false);
        this.monthlyChart.setData(data);
        ComponentBase description = this.monthlyChart.getDescription();
        Intrinsics.checkExpressionValueIsNotNull(description, "description");
        description.setEnabled(false);
        XAxis xAxis = this.monthlyChart.getXAxis();
        // The label comes from the detail at the truncated x value, and any index outside the
        // details list gives an empty label, so with four details the current bar at x = 4 gets no
        // label.
        xAxis.setValueFormatter((IAxisValueFormatter) (new IAxisValueFormatter() {
            @Override
            public final String getFormattedValue(float value, AxisBase axisBase) {
                int index = (int) value;
                if (index < 0 || index >= earningDetails.getDetails().size()) {
                    return "";
                }
                return earningDetails.getDetails()
                        .get(index).getLabel();
            }
        }));
        // Both axis counts follow the number of details only, not the extra current bar.
        xAxis.mEntryCount = earningDetails.getDetails().size();
        xAxis.setLabelCount(earningDetails.getDetails().size());
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12.0F);
        // With the right axis off, only the left axis shows values, and NumberAxisFormatter
        // formats them.
        ComponentBase rightAxis = this.monthlyChart.getAxisRight();
        Intrinsics.checkExpressionValueIsNotNull(rightAxis, "axisRight");
        rightAxis.setEnabled(false);
        this.monthlyChart.getAxisLeft().setValueFormatter((IAxisValueFormatter) NumberAxisFormatter.INSTANCE);
        ChartExtensions.disableZoom(this.monthlyChart);
        this.monthlyChart.invalidate();
    }

    public MonthlyRevenueScreen() {
        super(R.layout.controller_monthlyrevenue);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Checks the cache first, then falls back to the root view's findViewById and stores that
     * result, even a null one, under the id; with no root view it returns null and caches nothing.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);

        if (view == null) {
            View rootView = this.getView();

            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Initializes the delegate once the activity exists, handing it this view and the factory.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mvpDelegate.initialize(this, this.presenterFactory);
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after the view is destroyed stops it returning views from the old
        // hierarchy once a new view is created.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Detaches before super.onPause, and onResume attaches after super.onResume, so the delegate
     * holds this view only between those two calls.
     */
    @Override
    public void onPause() {
        this.mvpDelegate.detachView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mvpDelegate.attachView(this);
    }
}
