/*
 * Binds a PreRidePresenter to a HomeScreen and has it created by an androidx loader.
 * initialize(screen, provider) starts loader 505 with HomeLoaderCallbacks. Its onCreateLoader
 * wraps the provider in a MonthlyRevenuePresenterLoader. When the load finishes, the callbacks
 * write the presenter into both this binder's presenter field and the screen's presenter field.
 * attachView and detachView forward to that presenter only once it is set, so calls made before
 * the load completes do nothing. A loader reset clears both fields again.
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
import app.presenter.PreRidePresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.HomeScreen;

public class HomePresenterLoader implements ViewBinder<HomeScreen, Provider<PreRidePresenter>> {
    public PreRidePresenter presenter;

    /**
     * Static setter used by the callbacks to reach the binder's field; it returns its argument
     * unchanged, and passing null clears the presenter.
     */
    public static PreRidePresenter setPresenter(HomePresenterLoader homePresenterLoader, PreRidePresenter preRidePresenter) {
        homePresenterLoader.presenter = preRidePresenter;
        return preRidePresenter;
    }

    public HomePresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter preRidePresenter = this.presenter;
        if (preRidePresenter != null) {
            preRidePresenter.onViewDetached();
        }
    }

    /**
     * Uses the screen's own LoaderManager, so the loader is scoped to the screen rather than to
     * its activity.
     */
    public final LoaderManager loaderManagerOf(HomeScreen homeScreen) {
        return homeScreen.getLoaderManager();
    }

    @Override
    public void attachView(HomeScreen homeScreen) {
        BasePresenter preRidePresenter = this.presenter;
        if (preRidePresenter != null) {
            preRidePresenter.onViewAttached(homeScreen);
        }
    }

    /**
     * Does nothing: no loader is destroyed from here.
     */
    @Override
    public void destroy(HomeScreen homeScreen) {
    }

    /**
     * Only the two-argument initialize below starts the loader; this overload leaves everything
     * unchanged.
     */
    @Override
    public void initialize(HomeScreen homeScreen) {
    }

    @Override
    public void initialize(HomeScreen homeScreen, Provider<PreRidePresenter> provider) {
        // The loader receives the application context rather than the activity, so holding it does
        // not keep the activity reachable.
        Context applicationContext = homeScreen.getActivity().getApplicationContext();
        LoaderManager loaderManagerOf = loaderManagerOf(homeScreen);
        LoaderManager loaderManager = loaderManagerOf;
        // If the manager already has a loader with id 505, initLoader reuses it and attaches these
        // new callbacks instead of building another presenter; no argument bundle is passed.
        loaderManager.initLoader(505, null, new HomeLoaderCallbacks(applicationContext, homeScreen, this, provider));
    }

    /**
     * The context, screen and owning binder are held through weak references so the callbacks kept
     * by the LoaderManager do not keep them reachable; the provider is held strongly.
     */
    public static class HomeLoaderCallbacks implements LoaderManager.LoaderCallbacks<PreRidePresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<HomeScreen> screenRef = null;
        public Provider<PreRidePresenter> presenterProvider = null;
        public WeakReference<HomePresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public HomeLoaderCallbacks(Context context, HomeScreen homeScreen, HomePresenterLoader homePresenterLoader, Provider<PreRidePresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(homeScreen);
            this.presenterOwnerRef = new WeakReference<>(homePresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<PreRidePresenter> onCreateLoader(int id, Bundle bundle) {
            // The id and bundle are ignored; the loader is built from whatever context the weak
            // reference still yields.
            return new MonthlyRevenuePresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<PreRidePresenter> loader) {
            // Each weak reference is checked before use because the binder or screen may already
            // be gone when the reset arrives.
            if (this.presenterOwnerRef.get() != null) {
                HomePresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.screenRef.get() != null) {
                this.screenRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<PreRidePresenter> loader, PreRidePresenter preRidePresenter) {
            // Once the flag is true, later deliveries to this callbacks object are ignored even if
            // they carry a different presenter; a new callbacks object from the next initialize
            // starts with the flag false.
            if (!this.presenterLoaded) {
                HomePresenterLoader.setPresenter(this.presenterOwnerRef.get(), preRidePresenter);
                this.screenRef.get().presenter = preRidePresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
