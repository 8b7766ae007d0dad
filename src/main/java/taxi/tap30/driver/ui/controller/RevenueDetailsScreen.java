/*
 * Shows a driver's earnings and finished-ride counts above a tabbed pager, and is driven by a
 * presenter through the PerformanceView callbacks. A component built by getComponentBuilder fills
 * dependencies through injectDependencies. onActivityCreated hands presenterFactory to
 * mvpDelegate, which is told to attach this view in onResume and detach it in onPause. The view
 * fields are set by the companion binding class and cleared by its unbind, so every getter and
 * callback checks for null first. Each number is grouped with the "fa" locale before it is placed
 * into a string resource.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.RevenuePagerAdapter;
import app.scope3.RevenueDetailsScreenFactory;
import javax.inject.Provider;
import app.injection2.RevenueDetailsPresenterLoader;
import app.navigation3.BaseFragment;
import app.presenter.RevenueUpdatePresenter;
import app.scope2.ScopedComponent;
import com.google.android.material.tabs.TabLayoutMediator;
import app.util.DimensionUtils;
import app.util.TopSnackBarExtensions;

import butterknife.BindView;
import butterknife.OnClick;

import app.subcomponent.RevenueParentComponent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.api.R;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.Performance;
import taxi.tap30.driver.ui.widget.Tap30TabLayout;
import taxi.tap30.ui.snackbar.TopSnackBar;
import taxi.tap30.ui.snackbar.TopSnackBarBuilder;

import driver.ui.PerformanceView;

public final class RevenueDetailsScreen extends BaseFragment<RevenueParentComponent> implements PerformanceView {
    /**
     * Holds the presenter's link to this fragment. initialize runs in onActivityCreated and must
     * come before attachView and detachView.
     */
    public RevenueDetailsPresenterLoader mvpDelegate = new RevenueDetailsPresenterLoader();

    /**
     * Starts null and is passed as it stands to mvpDelegate.initialize, so it has to be filled
     * before onActivityCreated runs.
     */
    public Provider<RevenueUpdatePresenter> presenterFactory = null;

    /**
     * The error bar this screen last built, or null. showError dismisses it before building a new
     * one, and dispose dismisses it, so this screen leaves at most one bar showing.
     */
    public TopSnackBar snackBar;

    @BindView(app.driver.R.id.tablayout_revenuedetails)
    public Tap30TabLayout tablayout;

    @BindView(R.id.page_title)
    public TextView titleTextView;

    @BindView(app.driver.R.id.viewpager_revenuedetails)
    public ViewPager2 viewPager;

    @BindView(app.driver.R.id.textview_revenuedetails_todayvalue)
    public TextView todayRevenueValueTextView;

    @BindView(app.driver.R.id.textview_revenuedetails_thismonthvalue)
    public TextView thisMonthRevenueValueTextView;

    @BindView(app.driver.R.id.textview_revenuedetails_thisweekvalue)
    public TextView thisWeekRevenueValueTextView;

    @BindView(app.driver.R.id.textview_revenuedetails_todayridesvalue)
    public TextView todayRidesValueTextView;

    @BindView(app.driver.R.id.textview_revenuedetails_weekridesvalue)
    public TextView thisWeekRidesValueTextView;

    @BindView(app.driver.R.id.progressbar_revenuedetails_loading)
    public MaterialProgressBar progressBar;

    /**
     * Read through getPresenter, which throws while the field is unset. In this class only
     * setPresenter writes it.
     */
    public RevenueUpdatePresenter presenter;

    /**
     * Kept so a repeated showRevenue can detach the earlier mediator before a new one links the
     * same tabs and pager.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public void injectDependencies(RevenueParentComponent component) {
        // A null component fails at once instead of failing later inside injectTo.
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    @Override
    public ScopedComponent<RevenueParentComponent, ? extends Object> getComponentBuilder() {
        // Throws NullPointerException when the fragment has no context, which happens before
        // attach or after detach.
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        return new RevenueDetailsScreenFactory(context);
    }

    @OnClick({2131298026})
    public final void onBackButtonClicked() {
        // The binding class wires the toolbar back button to this method through a debounced
        // listener.
        this.pressBackOnActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedView) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedView);
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        // Only the title is set here. The pager, tabs and numbers stay empty until the presenter
        // calls showRevenue and showPerformanceInfo.
        textView.setText(this.getString(R.string.income));
    }

    public RevenueDetailsScreen() {
        // Passes this screen's layout resource to BaseFragment.
        super(app.driver.R.layout.controller_revenue_details);
    }

    /**
     * Lazily created map from view id to the view found for it. It is emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final RevenueUpdatePresenter getPresenter() {
        // Throws UninitializedPropertyAccessException when no presenter was ever set.
        RevenueUpdatePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    public final void setPresenter(RevenueUpdatePresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    /**
     * The getters from here on share one pattern: they return the bound view, or throw when
     * binding has not run yet or unbind has cleared the field. Their setters reject null.
     */
    public final Tap30TabLayout getTablayout() {
        Tap30TabLayout tablayout = this.tablayout;
        if (tablayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tablayout");
        }

        return tablayout;
    }

    public final void setTablayout(Tap30TabLayout tablayout) {
        Intrinsics.checkParameterIsNotNull(tablayout, "<set-?>");
        this.tablayout = tablayout;
    }

    public final TextView getTitleTextView() {
        TextView titleTextView = this.titleTextView;
        if (titleTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        return titleTextView;
    }

    public final void setTitleTextView(TextView titleTextView) {
        Intrinsics.checkParameterIsNotNull(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }

    public final ViewPager2 getViewPager() {
        ViewPager2 viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        return viewPager;
    }

    public final void setViewPager(ViewPager2 viewPager) {
        Intrinsics.checkParameterIsNotNull(viewPager, "<set-?>");
        this.viewPager = viewPager;
    }

    public final TextView getTodayRevenueValueTextView() {
        TextView todayRevenueValueTextView = this.todayRevenueValueTextView;
        if (todayRevenueValueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRevenueValueTextView");
        }

        return todayRevenueValueTextView;
    }

    public final void setTodayRevenueValueTextView(TextView todayRevenueValueTextView) {
        Intrinsics.checkParameterIsNotNull(todayRevenueValueTextView, "<set-?>");
        this.todayRevenueValueTextView = todayRevenueValueTextView;
    }

    public final TextView getThisMonthRevenueValueTextView() {
        TextView thisMonthRevenueValueTextView = this.thisMonthRevenueValueTextView;
        if (thisMonthRevenueValueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisMonthRevenueValueTextView");
        }

        return thisMonthRevenueValueTextView;
    }

    public final void setThisMonthRevenueValueTextView(TextView thisMonthRevenueValueTextView) {
        Intrinsics.checkParameterIsNotNull(thisMonthRevenueValueTextView, "<set-?>");
        this.thisMonthRevenueValueTextView = thisMonthRevenueValueTextView;
    }

    public final TextView getThisWeekRevenueValueTextView() {
        TextView thisWeekRevenueValueTextView = this.thisWeekRevenueValueTextView;
        if (thisWeekRevenueValueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisWeekRevenueValueTextView");
        }

        return thisWeekRevenueValueTextView;
    }

    public final void setThisWeekRevenueValueTextView(TextView thisWeekRevenueValueTextView) {
        Intrinsics.checkParameterIsNotNull(thisWeekRevenueValueTextView, "<set-?>");
        this.thisWeekRevenueValueTextView = thisWeekRevenueValueTextView;
    }

    public final TextView getTodayRidesValueTextView() {
        TextView todayRidesValueTextView = this.todayRidesValueTextView;
        if (todayRidesValueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRidesValueTextView");
        }

        return todayRidesValueTextView;
    }

    public final void setTodayRidesValueTextView(TextView todayRidesValueTextView) {
        Intrinsics.checkParameterIsNotNull(todayRidesValueTextView, "<set-?>");
        this.todayRidesValueTextView = todayRidesValueTextView;
    }

    public final TextView getThisWeekRidesValueTextView() {
        TextView thisWeekRidesValueTextView = this.thisWeekRidesValueTextView;
        if (thisWeekRidesValueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisWeekRidesValueTextView");
        }

        return thisWeekRidesValueTextView;
    }

    public final void setThisWeekRidesValueTextView(TextView thisWeekRidesValueTextView) {
        Intrinsics.checkParameterIsNotNull(thisWeekRidesValueTextView, "<set-?>");
        this.thisWeekRidesValueTextView = thisWeekRidesValueTextView;
    }

    public final MaterialProgressBar getProgressBar() {
        MaterialProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        return progressBar;
    }

    public final void setProgressBar(MaterialProgressBar progressBar) {
        Intrinsics.checkParameterIsNotNull(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs presenterFactory to be filled already, so injection must have run before this
        // point in the lifecycle.
        this.mvpDelegate.initialize(this, this.presenterFactory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached after super.onResume, so the fragment is fully resumed before
        // presenter callbacks can reach it.
        this.mvpDelegate.attachView(this);
    }

    @Override
    public void onPause() {
        // Detaches before super.onPause, the reverse of onResume, so the presenter lets go of the
        // view while the fragment is still resumed.
        this.mvpDelegate.detachView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views from the destroyed hierarchy so that a new view never returns stale
        // references.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Removes any error bar still showing when the screen is disposed.
        if (this.snackBar != null) {
            this.snackBar.dismiss();
        }

    }

    @Override
    public void showRevenue(Earning earning) {
        Intrinsics.checkParameterIsNotNull(earning, "earning");
        ViewPager2 pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        // Keeps up to three pages on each side of the current page alive instead of recreating
        // them while swiping.
        pager.setOffscreenPageLimit(3);
        ViewPager2 adapterPager = this.viewPager;
        if (adapterPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        adapterPager.setAdapter(new RevenuePagerAdapter(this));
        Tap30TabLayout tabs = this.tablayout;
        if (tabs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tablayout");
        }

        ViewPager2 tabsPager = this.viewPager;
        if (tabsPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        // A mediator still attached to the same tabs and pager would keep reacting to them, so it
        // is detached before the new one replaces it.
        if (this.tabLayoutMediator != null) {
            this.tabLayoutMediator.detach();
        }

        // TabTitleProvider names only positions 0 to 2 and throws for any other position, so
        // RevenuePagerAdapter must supply no more than three pages.
        this.tabLayoutMediator = new TabLayoutMediator(tabs, tabsPager, TabTitleProvider.INSTANCE);
        this.tabLayoutMediator.attach();
        pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        // This runs after the mediator is attached, so the tab for position 2 is selected along
        // with the page.
        pager.setCurrentItem(2);
        pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }

        pager.setOffscreenPageLimit(3);
        TextView valueView = this.todayRevenueValueTextView;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRevenueValueTextView");
        }

        Resources resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // "%,d" groups digits in threes using the separator and digits of the "fa" locale. For
        // example, 1250000 is grouped as 1,250,000 in that locale's symbols and then passed as the
        // argument of R.string.toman. A non-integral value from getToday would make %d throw
        // IllegalFormatConversionException.
        Locale locale = new Locale("fa");
        Object[] formatArgs = new Object[]{earning.getToday()};
        String formatted = String.format(locale, "%,d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(locale, format, *args)");
        valueView.setText(resources.getString(R.string.toman, new Object[]{formatted}));
        valueView = this.thisMonthRevenueValueTextView;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisMonthRevenueValueTextView");
        }

        resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        stringCompanion = StringCompanionObject.INSTANCE;
        locale = new Locale("fa");
        // Same formatting and toman string, this time for the month total.
        formatArgs = new Object[]{earning.getThisMonth()};
        formatted = String.format(locale, "%,d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(locale, format, *args)");
        valueView.setText(resources.getString(R.string.toman, new Object[]{formatted}));
        valueView = this.thisWeekRevenueValueTextView;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisWeekRevenueValueTextView");
        }

        resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        stringCompanion = StringCompanionObject.INSTANCE;
        locale = new Locale("fa");
        // Same again for the week total.
        formatArgs = new Object[]{earning.getThisWeek()};
        formatted = String.format(locale, "%,d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(locale, format, *args)");
        valueView.setText(resources.getString(R.string.toman, new Object[]{formatted}));
    }

    @Override
    public void showPerformanceInfo(Performance performance) {
        Intrinsics.checkParameterIsNotNull(performance, "performance");
        TextView valueView = this.todayRidesValueTextView;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRidesValueTextView");
        }

        Resources resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = new Locale("fa");
        // For example, 12 finished rides today becomes the string "12" in the locale's digits,
        // passed to rides_count.
        Object[] formatArgs = new Object[]{performance.getTodayFinishRides()};
        String formatted = String.format(locale, "%,d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(locale, format, *args)");
        valueView.setText(resources.getString(R.string.rides_count, new Object[]{formatted}));
        valueView = this.thisWeekRidesValueTextView;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thisWeekRidesValueTextView");
        }

        resources = this.getResources();
        if (resources == null) {
            Intrinsics.throwNpe();
        }

        stringCompanion = StringCompanionObject.INSTANCE;
        locale = new Locale("fa");
        formatArgs = new Object[]{performance.getThisWeekFinishRides()};
        formatted = String.format(locale, "%,d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(locale, format, *args)");
        valueView.setText(resources.getString(R.string.rides_count, new Object[]{formatted}));
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        TopSnackBar bar = this.snackBar;
        if (bar != null) {
            bar.dismiss();
        }

        FragmentActivity activity = this.getActivity();
        // Throws NullPointerException when the fragment is not attached to an activity.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = this.getContext();
        TopSnackBarBuilder builder = TopSnackBarExtensions.setUpErrorMode((new TopSnackBarBuilder(activity, message)).showActionIcon(true), context);
        // Storing the new bar lets both a later showError and dispose dismiss it.
        this.snackBar = builder.build();
        bar = this.snackBar;
        if (bar != null) {
            bar.show();
        }
    }

    @Override
    public void showLoading() {
        MaterialProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        DimensionUtils.visible(progressBar);
    }

    @Override
    public void hideLoading() {
        MaterialProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }

        DimensionUtils.gone(progressBar);
    }
}
