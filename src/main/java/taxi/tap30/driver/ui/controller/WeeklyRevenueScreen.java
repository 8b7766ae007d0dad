/*
 * Shows a driver's weekly earnings as a total text and a bar chart with one bar per detail item.
 * showWeeklyEarning, the view-interface callback, fills the text, builds bar entries indexed by
 * item position, and styles the chart, using EarningLabelFormatter on the x-axis and
 * ThousandsValueFormatter on the left axis. Lifecycle order matters: mvpDelegate is initialized
 * with the provider in onActivityCreated, attaches this view in onResume and detaches it in
 * onPause. The view fields are filled by WeeklyRevenueScreen_ViewBinding and read through getters
 * that throw while they are unset.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.scope2.ScopedComponent;
import app.scope3.WeeklyRevenueBuilder;
import app.injection2.WeeklyRevenueBinder;
import app.navigation3.BaseFragment;
import app.presenter.EarningPresenter;
import app.util.ChartExtensions;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import driver.ui.WeeklyEarningView;

import app.subcomponent.WeeklyRevenueComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import taxi.tap30.driver.core.entity.EarningDetails;

public final class WeeklyRevenueScreen extends BaseFragment<WeeklyRevenueComponent> implements WeeklyEarningView {

    /**
     * Set to null by the constructor; whatever it holds when onActivityCreated runs is what
     * mvpDelegate receives.
     */
    public Provider<EarningPresenter> presenterProvider;

    /**
     * Drives presenter setup and attachment; initialize, attachView and detachView are called only
     * from the lifecycle methods below.
     */
    public WeeklyRevenueBinder mvpDelegate = new WeeklyRevenueBinder();

    /**
     * Read through getPresenter, which throws if it is still unset.
     */
    public EarningPresenter presenter;
    @BindView(app.driver.res.gen.R.id.textview_lastweekearning)
    public TextView lastWeekEarningTextView;
    @BindView(app.driver.res.gen.R.id.barchart_weekly)
    public BarChart weeklyChart;
    /**
     * Maps view ids to looked-up views; created lazily in _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    public WeeklyRevenueScreen() {
        // Passes the layout resource id to BaseFragment.
        super(app.driver.res.gen.R.layout.controller_weeklyrevenue);
        this.presenterProvider = null;
    }

    @Override
    public ScopedComponent<WeeklyRevenueComponent, ?> getComponentBuilder() {
        // The component builder is created from the current context each time this is called.
        ScopedComponent<WeeklyRevenueComponent, ?> builder = new WeeklyRevenueBuilder(getContext());
        return builder;
    }

    /**
     * Throws instead of returning null when the binding has not yet set the field or unbind has
     * cleared it; the other two getters work the same way.
     */
    public final TextView getLastWeekEarningTextView() {
        TextView lastWeekEarningTextView = this.lastWeekEarningTextView;
        if (lastWeekEarningTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastWeekEarningTextView");
        }
        return lastWeekEarningTextView;
    }

    public final EarningPresenter getPresenter() {
        EarningPresenter earningPresenter = this.presenter;
        if (earningPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return earningPresenter;
    }

    public final BarChart getWeeklyChart() {
        BarChart barChart = this.weeklyChart;
        if (barChart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyChart");
        }
        return barChart;
    }


    /**
     * Rejects null, so a setter can never put the field back into its unset state.
     */
    public final void setLastWeekEarningTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.lastWeekEarningTextView = textView;
    }

    public final void setPresenter(EarningPresenter earningPresenter) {
        Intrinsics.checkParameterIsNotNull(earningPresenter, "<set-?>");
        this.presenter = earningPresenter;
    }

    public final void setWeeklyChart(BarChart barChart) {
        Intrinsics.checkParameterIsNotNull(barChart, "<set-?>");
        this.weeklyChart = barChart;
    }

    @Override
    public void showWeeklyEarning(EarningDetails earningDetails) {
        Intrinsics.checkParameterIsNotNull(earningDetails, "earningDetails");
        Resources resources = getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = new Locale("fa");
        // Groups the sum with thousands separators, e.g. 1250000 becomes 1,250,000 written with
        // the "fa" locale's separator and digits.
        String format = String.format(locale, "%,d", Arrays.copyOf(new Object[]{earningDetails.getSum()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        // The toman string resource takes the formatted number as its single argument.
        String earningString = resources.getString(taxi.tap30.api.R.string.toman, new Object[]{format});
        TextView textView = this.lastWeekEarningTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastWeekEarningTextView");
        }
        textView.setText(earningString);
        List<BarEntry> entries = new ArrayList<>();
        // One entry per detail item, with x equal to the item's list index; EarningLabelFormatter
        // relies on this to map each x back to the same item's label.
        Iterator it = CollectionsKt.getIndices(earningDetails.getDetails()).iterator();
        while (it.hasNext()) {
            int it2 = ((IntIterator) it).nextInt();
            entries.add(new BarEntry(it2, earningDetails.getDetails().get(it2).getEarning()));
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        Context context = getContext();
        BarDataSet barDataSet2 = barDataSet;
        // Without a context the data set keeps the chart library's default color.
        if (context != null) {
            barDataSet2.setColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent));
        }
        barDataSet2.setHighlightEnabled(false);
        BarData data = new BarData(barDataSet);
        // Hides the number drawn over each bar; the left axis shows the amounts instead.
        data.setDrawValues(false);
        BarChart barChart = this.weeklyChart;
        if (barChart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyChart");
        }
        barChart.setData(data);
        Description description = barChart.getDescription();
        Intrinsics.checkExpressionValueIsNotNull(description, "description");
        description.setEnabled(false);
        XAxis xAxis = this.weeklyChart.getXAxis();
        // Entry and label counts both equal the item count to ask for one label per bar, e.g. 7
        // items give labels at x = 0 to 6.
        xAxis.mEntryCount = earningDetails.getDetails().size();
        xAxis.setLabelCount(earningDetails.getDetails().size());
        xAxis.setValueFormatter(new EarningLabelFormatter(earningDetails));
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12.0f);
        // Left-axis amounts appear as grouped integers; the right axis is turned off, so the left
        // one is the only value scale.
        this.weeklyChart.getAxisLeft().setValueFormatter(ThousandsValueFormatter.INSTANCE);
        YAxis axisRight = this.weeklyChart.getAxisRight();
        Intrinsics.checkExpressionValueIsNotNull(axisRight, "weeklyChart.axisRight");
        axisRight.setEnabled(false);
        BarChart barChart2 = this.weeklyChart;
        if (barChart2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyChart");
        }
        // Zoom is turned off through ChartExtensions, and invalidate then redraws the chart with
        // the new data and settings.
        ChartExtensions.disableZoom(barChart2);
        this.weeklyChart.invalidate();
    }

    @Override
    public void injectDependencies(WeeklyRevenueComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        // Injection into this screen is handed to the component.
        component.injectTo(this);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is made on first use. A miss looks the id up in the root view and stores the
        // result. With no view yet it returns null and caches nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, before onResume first attaches this view.
        this.mvpDelegate.initialize(this, this.presenterProvider);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        // Detaches before the base onPause runs, the reverse of onResume, which attaches only
        // after super.onResume.
        this.mvpDelegate.detachView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mvpDelegate.attachView(this);
    }
}
