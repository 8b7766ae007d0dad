/*
 * Retains an EarningPresenter3 for a DailyRevenueScreen in a loader of the screen's own
 * LoaderManager, so the presenter outlives a rebuilt screen. initialize registers
 * DailyRevenueLoaderCallbacks under a fixed id. The callbacks build a
 * MonthlyRevenuePresenterLoader from the injected provider and, on first delivery, put the
 * presenter into both the binder and the screen. attachView and detachView forward to it only
 * after that delivery, and onLoaderReset takes it away from both again.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.EarningPresenter3;
import taxi.tap30.driver.ui.controller.DailyRevenueScreen;

public class DailyRevenueLoaderBinder implements ViewBinder<DailyRevenueScreen, Provider<EarningPresenter3>> {
    // view's presenter
    public EarningPresenter3 presenter = null;

    /**
     * A no-op while presenter is null, which is before onLoadFinished has run and after
     * onLoaderReset.
     */
    @Override
    public void attachView(DailyRevenueScreen view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Takes the androidx LoaderManager from the screen itself rather than from its activity, so
     * the loader is tied to the screen's lifetime.
     */
    public final LoaderManager loaderManagerFor(DailyRevenueScreen screen) {
        return screen.getLoaderManager();
    }

    /**
     * Static so the callbacks can assign the field through their weak binder reference; it returns
     * what was stored, which is null from onLoaderReset.
     */
    public static EarningPresenter3 setPresenter(DailyRevenueLoaderBinder binder, EarningPresenter3 presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager retains this object, so the context, screen and binder are referenced
     * weakly and a discarded screen or binder is not kept alive by it.
     */
    public static class DailyRevenueLoaderCallbacks implements LoaderManager.LoaderCallbacks<EarningPresenter3> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<DailyRevenueScreen> screenRef = null;
        // binder which holds this callbacks instance
        public WeakReference<DailyRevenueLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<EarningPresenter3> presenterProvider = null;

        public DailyRevenueLoaderCallbacks(Context appContext,
                                           DailyRevenueScreen screen,
                                           DailyRevenueLoaderBinder binder,
                                           Provider<EarningPresenter3> presenterProvider) {
            // Holds the application context from initialize, and onCreateLoader passes this
            // context to the loader.
            this.appContextRef = new WeakReference<>(appContext);
            this.screenRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Runs only when the LoaderManager has no loader for the id yet; a loader kept from an
         * earlier initialize is reused without calling this.
         */
        @Override
        public Loader<EarningPresenter3> onCreateLoader(int id, Bundle args) {
            // The provider is passed on to the loader, whose result arrives in onLoadFinished as
            // the presenter.
            final MonthlyRevenuePresenterLoader<EarningPresenter3> loader =
                    new MonthlyRevenuePresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<EarningPresenter3> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // The screen is checked separately from the binder because either weak reference may
            // have been cleared.
            if (null != screenRef.get())
                screenRef.get().presenter = null;
        }

        /**
         * Repeated deliveries of the same result are ignored by the flag. Each initialize creates
         * a fresh callbacks object with the flag false, so a rebuilt screen still receives the
         * retained presenter once.
         */
        @Override
        public void onLoadFinished(Loader<EarningPresenter3> loader, EarningPresenter3 presenter) {
            // if presenter has not been delivered yet
            if (!presenterDelivered) {
                // deliver the reference to the binder
                setPresenter(binderRef.get(), presenter);
                // deliver the reference to the view
                screenRef.get().presenter = presenter;
                // mark the flag that presenter has been delivered
                presenterDelivered = true;
            }
        }
    }

    @Override
    public void initialize(DailyRevenueScreen view) {

    }

    @Override
    public void initialize(DailyRevenueScreen view, Provider<EarningPresenter3> factory) {
        // The application context is used so the loader does not hold the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // With a loader already under id 502, initLoader reuses it with these new callbacks and
        // redelivers its presenter if it has one.
        this.loaderManagerFor(view)
                .initLoader(502, null, new DailyRevenueLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(DailyRevenueScreen view) {

    }
}
