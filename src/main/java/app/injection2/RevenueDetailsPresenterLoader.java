/*
 * Binds a RevenueUpdatePresenter to a RevenueDetailsScreen, with the presenter created by an
 * androidx loader. initialize(screen, provider) starts loader 512 with
 * RevenueDetailsLoaderCallbacks, whose onCreateLoader wraps the provider in a
 * MonthlyRevenuePresenterLoader. The first finished load writes the presenter into this binder and
 * into the screen's presenter field. attachView and detachView forward to the presenter only when
 * it is non-null, so they are no-ops until then. A loader reset sets both fields back to null.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;
import app.injection2.MonthlyRevenuePresenterLoader;
import core.mvp.BasePresenter;
import app.presenter.RevenueUpdatePresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.RevenueDetailsScreen;

public class RevenueDetailsPresenterLoader implements ViewBinder<RevenueDetailsScreen, Provider<RevenueUpdatePresenter>> {
    public RevenueUpdatePresenter presenter;

    /**
     * Static setter the callbacks use; it returns the value it stored, and null clears the
     * binder's presenter.
     */
    public static RevenueUpdatePresenter setPresenter(RevenueDetailsPresenterLoader revenueDetailsPresenterLoader, RevenueUpdatePresenter revenueUpdatePresenter) {
        revenueDetailsPresenterLoader.presenter = revenueUpdatePresenter;
        return revenueUpdatePresenter;
    }

    public RevenueDetailsPresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter revenueUpdatePresenter = this.presenter;
        if (revenueUpdatePresenter != null) {
            revenueUpdatePresenter.onViewDetached();
        }
    }

    /**
     * The screen's own androidx LoaderManager is used, tying the loader to the screen's lifetime.
     */
    public final LoaderManager loaderManagerOf(RevenueDetailsScreen revenueDetailsScreen) {
        return revenueDetailsScreen.getLoaderManager();
    }

    @Override
    public void attachView(RevenueDetailsScreen revenueDetailsScreen) {
        RevenueUpdatePresenter revenueUpdatePresenter = this.presenter;
        if (revenueUpdatePresenter != null) {
            revenueUpdatePresenter.onViewAttached(revenueDetailsScreen);
        }
    }

    /**
     * Empty: this binder never calls destroyLoader.
     */
    @Override
    public void destroy(RevenueDetailsScreen revenueDetailsScreen) {
    }

    /**
     * This overload starts nothing; the loader is started only by the overload taking a provider.
     */
    @Override
    public void initialize(RevenueDetailsScreen revenueDetailsScreen) {
    }

    @Override
    public void initialize(RevenueDetailsScreen revenueDetailsScreen, Provider<RevenueUpdatePresenter> provider) {
        // Passing the application context keeps the loader from holding on to the activity.
        Context applicationContext = revenueDetailsScreen.getActivity().getApplicationContext();
        LoaderManager loaderManagerOf = loaderManagerOf(revenueDetailsScreen);
        LoaderManager loaderManager = loaderManagerOf;
        // Loader id 512 identifies this loader inside the screen's manager; an existing loader
        // with that id is reused and only the callbacks are replaced.
        loaderManager.initLoader(512, null, new RevenueDetailsLoaderCallbacks(applicationContext, revenueDetailsScreen, this, provider));
    }

    /**
     * Context, screen and owner are weakly referenced so that callbacks retained by the manager do
     * not keep them alive; only the provider is a strong reference.
     */
    public static class RevenueDetailsLoaderCallbacks implements LoaderManager.LoaderCallbacks<RevenueUpdatePresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<RevenueDetailsScreen> screenRef = null;
        public Provider<RevenueUpdatePresenter> presenterProvider = null;
        public WeakReference<RevenueDetailsPresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public RevenueDetailsLoaderCallbacks(Context context, RevenueDetailsScreen revenueDetailsScreen, RevenueDetailsPresenterLoader revenueDetailsPresenterLoader, Provider<RevenueUpdatePresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(revenueDetailsScreen);
            this.presenterOwnerRef = new WeakReference<>(revenueDetailsPresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<RevenueUpdatePresenter> onCreateLoader(int id, Bundle bundle) {
            // The loader is built from the provider and the weakly held context; the id and bundle
            // play no part.
            return new MonthlyRevenuePresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<RevenueUpdatePresenter> loader) {
            // Either referent may already have been collected at reset time, so each is checked
            // for null before it is cleared.
            if (this.presenterOwnerRef.get() != null) {
                RevenueDetailsPresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.screenRef.get() != null) {
                this.screenRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<RevenueUpdatePresenter> loader, RevenueUpdatePresenter revenueUpdatePresenter) {
            // Only the first result reaches the binder and the screen; any later redelivery to
            // these callbacks leaves both fields as they are.
            if (!this.presenterLoaded) {
                RevenueDetailsPresenterLoader.setPresenter(this.presenterOwnerRef.get(), revenueUpdatePresenter);
                this.screenRef.get().presenter = revenueUpdatePresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
