/*
 * Binds a SplashScreen to a SplashPresenter2 obtained through an androidx loader on the screen's
 * own LoaderManager. initialize(view, provider) registers callbacks under a fixed id; these create
 * a MonthlyRevenuePresenterLoader from the provider and, on the first finished load, put the
 * presenter on both this binder and the screen. attachView and detachView reach the presenter only
 * once it has been set, and a loader reset sets it back to null in both places.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.injection2.ViewBinder;
import app.injection2.MonthlyRevenuePresenterLoader;
import app.presenter.SplashPresenter2;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

import taxi.tap30.driver.ui.controller.SplashScreen;

public class SplashScreenPresenterAttacher implements ViewBinder<SplashScreen, Provider<SplashPresenter2>> {

    public SplashPresenter2 presenter;

    // ---  internal modifiers

    private SplashPresenter2 setPresenter(SplashPresenter2 presenter) {
        // The nested callbacks class calls this private method, since Java lets a nested class use
        // its outer class's private members.
        return this.presenter = presenter;
    }

    // ---  Bindings

    public final LoaderManager loaderManager(SplashScreen view) {
        return view.getLoaderManager();
    }

    @Override
    public void initialize(SplashScreen view) {
    }

    @Override
    public void initialize(
            SplashScreen view,
            Provider<SplashPresenter2> presenterProvider
    ) {
        // Passing the application context means the loader holds no reference to the activity.
        Context context = ((Context) view.getActivity().getApplicationContext());
        loaderManager(view).initLoader(
                516,
                null,
                new SplashScreenLoaderCallbacks(context, view, this, presenterProvider)
        );
    }

    @Override
    public void attachView(SplashScreen view) {
        // A null presenter means the load has not finished or was reset, so the call is skipped.
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(SplashScreen view) {

    }

    public static class SplashScreenLoaderCallbacks implements LoaderManager.LoaderCallbacks<SplashPresenter2> {

        public boolean loaded = false;
        /**
         * Held weakly so these callbacks do not keep the screen, binder or context alive.
         */
        public WeakReference<Context> contextRef = null;
        public WeakReference<SplashScreen> screenRef = null;
        public WeakReference<SplashScreenPresenterAttacher> attacherRef = null;
        public Provider<SplashPresenter2> presenterProvider = null;

        public SplashScreenLoaderCallbacks(
                Context context,
                SplashScreen screen,
                SplashScreenPresenterAttacher attacher,
                Provider<SplashPresenter2> presenterProvider
        ) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(screen);
            this.attacherRef = new WeakReference<>(attacher);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<SplashPresenter2> onCreateLoader(int i, Bundle bundle) {
            return new MonthlyRevenuePresenterLoader<SplashPresenter2>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<SplashPresenter2> loader, SplashPresenter2 presenter) {
            // Only the first presenter delivered to this callbacks instance is assigned; later
            // deliveries are ignored.
            if (!loaded) {
                attacherRef.get().setPresenter(presenter);
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SplashPresenter2> loader) {
            // Each weak reference is checked because its target may already have been collected.
            if (attacherRef.get() != null) {
                attacherRef.get().setPresenter(null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }
    }
}
