/*
 * Connects a HomeController and a DashboardPresenter through an androidx loader registered on the
 * view's LoaderManager under a fixed id. The callbacks build a MonthlyRevenuePresenterLoader from
 * the given provider, and the first finished load writes the presenter into both this binder and
 * the view's presenter field. attachView and detachView do nothing before that point, and a loader
 * reset sets both copies back to null, after which forwarding stops.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.injection2.ViewBinder;
import app.injection2.MonthlyRevenuePresenterLoader;
import app.presenter.DashboardPresenter;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

/**
 * Gets the DashboardPresenter for a HomeController through a loader and passes attach and
 * detach on to it once it arrives.
 */
public class UpcomingDriveIntroductionPresenterAttacher implements ViewBinder<HomeController, Provider<DashboardPresenter>> {

    public DashboardPresenter presenter;

    // ---  internal modifiers

    private DashboardPresenter setPresenter(DashboardPresenter presenter) {
        // Private, but the static nested callbacks class can call it because Java grants nested
        // classes access to outer private members.
        return this.presenter = presenter;
    }

    // ---  Bindings

    public final LoaderManager loaderManager(HomeController view) {
        return view.getLoaderManager();
    }

    @Override
    public void initialize(HomeController view) {
    }

    @Override
    public void initialize(
            HomeController view,
            Provider<DashboardPresenter> presenterProvider
    ) {
        // The application context is passed instead of the activity, so the loader keeps no
        // activity reference.
        Context context = ((Context) view.getActivity().getApplicationContext());
        loaderManager(view).initLoader(
                503,
                null,
                new UpcomingDriveIntroductionLoaderCallbacks(context, view, UpcomingDriveIntroductionPresenterAttacher.this, presenterProvider)
        );
    }

    @Override
    public void attachView(HomeController view) {
        // Only forwards once the loader has supplied a presenter; earlier calls are dropped.
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }

    @Override
    public void detachView() {
        if (presenter != null) {
            // Same guard as attachView: with no presenter set there is nothing to notify.
            presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(HomeController view) {

    }

    public static class UpcomingDriveIntroductionLoaderCallbacks implements LoaderManager.LoaderCallbacks<DashboardPresenter> {

        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * Weakly held, like the binder and context, so these callbacks do not keep them from being
         * collected.
         */
        public WeakReference<HomeController> screenRef = null;
        public WeakReference<UpcomingDriveIntroductionPresenterAttacher> attacherRef = null;
        public Provider<DashboardPresenter> presenterProvider = null;

        public UpcomingDriveIntroductionLoaderCallbacks(
                Context context,
                HomeController screen,
                UpcomingDriveIntroductionPresenterAttacher attacher,
                Provider<DashboardPresenter> presenterProvider
        ) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(screen);
            this.attacherRef = new WeakReference<>(attacher);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<DashboardPresenter> onCreateLoader(int i, Bundle bundle) {
            return new MonthlyRevenuePresenterLoader<DashboardPresenter>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<DashboardPresenter> loader, DashboardPresenter presenter) {
            // Ensures only the first presenter delivered to this callbacks instance is stored.
            if (!loaded) {
                attacherRef.get().setPresenter(presenter);
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<DashboardPresenter> loader) {
            // Each weak reference is checked first because its target may already have been
            // collected.
            if (attacherRef.get() != null) {
                attacherRef.get().setPresenter(null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }
    }
}
