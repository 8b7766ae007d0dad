/*
 * Ties an EarningPresenter to a WeeklyRevenueScreen through the screen's androidx LoaderManager
 * under loader ID 519. Its callbacks build a MonthlyRevenuePresenterLoader from the given Provider
 * and copy the first delivered presenter into both the binder and the screen. On reset they null
 * both. attachView and detachView forward to the presenter only when it is non-null.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.EarningPresenter;
import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen;

public class WeeklyRevenueBinder implements ViewBinder<WeeklyRevenueScreen, Provider<EarningPresenter>> {

    /**
     * Assigned through setPresenter by the loader callbacks; it stays null until then.
     */
    public EarningPresenter presenter = null;

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void initialize(WeeklyRevenueScreen target) {

    }

    @Override
    public void initialize(WeeklyRevenueScreen target, Provider<EarningPresenter> module) {
        Context context = target.getActivity().getApplicationContext();
        // If a loader with ID 519 already exists, initLoader keeps it and its presenter and
        // attaches these new callbacks to it.
        getLoaderManager(target).initLoader(519, null,
                new WeeklyRevenueBinder.WeeklyRevenueLoaderCallbacks(context, target, this, module));
    }

    public final LoaderManager getLoaderManager(WeeklyRevenueScreen target) {
        // Uses the screen's LoaderManager rather than the activity's, so the loader is scoped to
        // this screen.
        return target.getLoaderManager();
    }

    @Override
    public void destroy(WeeklyRevenueScreen target) {

    }

    @Override
    public void attachView(WeeklyRevenueScreen target) {
        if (presenter != null) {
            presenter.onViewAttached(target);
        }
    }

    public static class WeeklyRevenueLoaderCallbacks implements LoaderManager.LoaderCallbacks<EarningPresenter> {

        // Only the first delivered presenter is bound.
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;

        public WeakReference<WeeklyRevenueScreen> screenRef = null;

        public WeakReference<WeeklyRevenueBinder> binderRef = null;

        /**
         * Held strongly, unlike the other three fields, so it stays available to onCreateLoader.
         */
        public Provider<EarningPresenter> callback = null;

        public WeeklyRevenueLoaderCallbacks(Context context, WeeklyRevenueScreen screen, WeeklyRevenueBinder binder, Provider<EarningPresenter> callback) {
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(screen);
            binderRef = new WeakReference<>(binder);
            this.callback = callback;
        }

        @Override
        public Loader<EarningPresenter> onCreateLoader(int id, Bundle args) {
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), callback);
        }

        @Override
        public void onLoadFinished(Loader<EarningPresenter> loader, EarningPresenter mvpPresenter) {
            // Only the first delivery binds; after that, loaded stays true for the life of this
            // callbacks object.
            if (!loaded) {
                setPresenter(binderRef.get(), mvpPresenter);
                screenRef.get().presenter = mvpPresenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<EarningPresenter> loader) {
            // Both fields are nulled so that no later attachView or detachView reaches a presenter
            // the loader has dropped.
            if (binderRef.get() != null) {
                setPresenter(binderRef.get(), null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }

    }

    public static EarningPresenter setPresenter(WeeklyRevenueBinder param, EarningPresenter param2) {
        param.presenter = param2;
        return param2;
    }

}
