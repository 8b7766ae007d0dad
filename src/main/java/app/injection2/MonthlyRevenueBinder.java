/*
 * Binds a MonthlyRevenueScreen to an EarningPresenter2 that is kept by a loader in the screen's
 * own androidx LoaderManager. The provider overload of initialize registers loader 509, with
 * callbacks that build a MonthlyRevenuePresenterLoader from the Provider. On the first delivery,
 * the presenter is stored in both this binder and the screen's presenter field. attachView and
 * detachView forward to it once it is set; destroy does nothing, so this binder never removes the
 * loader.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.EarningPresenter2;
import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen;

public class MonthlyRevenueBinder implements ViewBinder<MonthlyRevenueScreen, Provider<EarningPresenter2>> {
    /**
     * Null until the first load and again after a reset; attach and detach calls are skipped while
     * it is null.
     */
    public EarningPresenter2 presenter;

    public static EarningPresenter2 setPresenter(MonthlyRevenueBinder binder, EarningPresenter2 earningPresenter2) {
        binder.presenter = earningPresenter2;
        return earningPresenter2;
    }

    @Override
    public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }

    /**
     * Uses the androidx LoaderManager that the screen itself exposes, not the activity's framework
     * one used by the other binders.
     */
    public final LoaderManager getLoaderManager(MonthlyRevenueScreen monthlyRevenueScreen) {
        return monthlyRevenueScreen.getLoaderManager();
    }

    @Override
    public void attachView(MonthlyRevenueScreen monthlyRevenueScreen) {
        if (this.presenter != null) {
            this.presenter.onViewAttached(monthlyRevenueScreen);
        }
    }

    /**
     * Empty, and no loader id is stored in this class, so the loader is not destroyed here.
     */
    @Override
    public void destroy(MonthlyRevenueScreen monthlyRevenueScreen) {
    }

    @Override
    public void initialize(MonthlyRevenueScreen monthlyRevenueScreen) {
    }

    @Override
    public void initialize(MonthlyRevenueScreen monthlyRevenueScreen, Provider<EarningPresenter2> provider) {
        // getActivity() must be non-null here, because the application context passed to the
        // loader comes from it.
        Context applicationContext = monthlyRevenueScreen.getActivity().getApplicationContext();
        // Id 509 is used only in this call; a loader with that id that already exists is reused
        // with these callbacks.
        getLoaderManager(monthlyRevenueScreen).initLoader(509, null, new MonthlyRevenueLoaderCallbacks(applicationContext, monthlyRevenueScreen, this, provider));
    }

    public static class MonthlyRevenueLoaderCallbacks implements LoaderManager.LoaderCallbacks<EarningPresenter2> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<MonthlyRevenueScreen> screenRef = null;
        public boolean presenterLoaded = false;
        public Provider<EarningPresenter2> presenterProvider = null;
        public WeakReference<MonthlyRevenueBinder> binderRef = null;
        public MonthlyRevenueLoaderCallbacks(Context context, MonthlyRevenueScreen monthlyRevenueScreen, MonthlyRevenueBinder monthlyRevenueBinder, Provider<EarningPresenter2> provider) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(monthlyRevenueScreen);
            this.binderRef = new WeakReference<>(monthlyRevenueBinder);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<EarningPresenter2> onCreateLoader(int i, Bundle bundle) {
            // Builds a MonthlyRevenuePresenterLoader, not the shared PresenterLoader used by the
            // other binders.
            return new MonthlyRevenuePresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<EarningPresenter2> loader, EarningPresenter2 earningPresenter2) {
            // Only the first delivered presenter is handed over.
            if (!this.presenterLoaded) {
                // Only the first delivery per callbacks object is handed over, to both the binder
                // and the screen.
                MonthlyRevenueBinder.setPresenter(this.binderRef.get(), earningPresenter2);
                this.screenRef.get().presenter = earningPresenter2;
                this.presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<EarningPresenter2> loader) {
            if (this.binderRef.get() != null) {
                MonthlyRevenueBinder.setPresenter(this.binderRef.get(), null);
            }
            // The screen is cleared only while it is still reachable through the weak reference.
            if (this.screenRef.get() != null) {
                this.screenRef.get().presenter = null;
            }
        }
    }
}
