package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import core.mvp.BasePresenter;
import app.presenter.TripHistoryPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.TripHistoryController;

/**
 * Binds a TripHistoryPresenter to a TripHistoryController via the platform android.app loader API.
 * initialize(controller, provider) records loader id 549 and starts the loader with
 * TripHistoryLoaderCallbacks, which create a PresenterLoader from the provider. On the first
 * finished load they store the presenter in this binder and in the controller's presenter field.
 * attachView and detachView act only while that presenter is set. destroy removes the loader by
 * the recorded id.
 */
public class TripHistoryPresenterLoader implements ViewBinder<TripHistoryController, Provider<TripHistoryPresenter>> {
    /**
     * Holds 0 until the provider-taking initialize assigns 549; destroy reads it to know which
     * loader to remove.
     */
    public int loaderId;
    public TripHistoryPresenter presenter;

    /**
     * Static setter used from the callbacks; it returns the value it stored, and null detaches the
     * presenter.
     */
    public static TripHistoryPresenter setPresenter(TripHistoryPresenterLoader tripHistoryPresenterLoader, TripHistoryPresenter tripHistoryPresenter) {
        tripHistoryPresenterLoader.presenter = tripHistoryPresenter;
        return tripHistoryPresenter;
    }

    public TripHistoryPresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter tripHistoryPresenter = this.presenter;
        if (tripHistoryPresenter != null) {
            tripHistoryPresenter.onViewDetached();
        }
    }

    public final LoaderManager loaderManagerOf(TripHistoryController tripHistoryController) {
        // The loader sits in the hosting activity's platform LoaderManager, so it is removed
        // explicitly in destroy rather than with the controller.
        return tripHistoryController.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(TripHistoryController tripHistoryController) {
        BasePresenter tripHistoryPresenter = this.presenter;
        if (tripHistoryPresenter != null) {
            tripHistoryPresenter.onViewAttached(tripHistoryController);
        }
    }

    @Override
    public void destroy(TripHistoryController tripHistoryController) {
        // Nothing is destroyed when the controller is detached from its activity; otherwise
        // removing the loader leads the manager to reset it and the callbacks to null both
        // presenter references.
        if (tripHistoryController.getActivity() != null) {
            loaderManagerOf(tripHistoryController).destroyLoader(this.loaderId);
        }
    }

    @Override
    public void initialize(TripHistoryController tripHistoryController, Provider<TripHistoryPresenter> provider) {
        // The application context is passed on so the loader keeps no reference to the activity.
        Context applicationContext = tripHistoryController.getActivity().getApplicationContext();
        this.loaderId = 549;
        // The id is saved before initLoader so destroy later removes this same loader; a loader
        // already registered under 549 is reused with the new callbacks.
        loaderManagerOf(tripHistoryController).initLoader(this.loaderId, null, new TripHistoryLoaderCallbacks(applicationContext, tripHistoryController, this, provider));
    }

    /**
     * This overload leaves everything unchanged; loading starts only in the overload above.
     */
    @Override
    public void initialize(TripHistoryController tripHistoryController) {
    }

    /**
     * Context, controller and owning binder are weakly referenced so the activity's manager
     * retaining these callbacks does not keep them reachable.
     */
    public static class TripHistoryLoaderCallbacks implements LoaderManager.LoaderCallbacks<TripHistoryPresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<TripHistoryController> controllerRef = null;
        public Provider<TripHistoryPresenter> presenterProvider = null;
        public WeakReference<TripHistoryPresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public TripHistoryLoaderCallbacks(Context context, TripHistoryController tripHistoryController, TripHistoryPresenterLoader tripHistoryPresenterLoader, Provider<TripHistoryPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(tripHistoryController);
            this.presenterOwnerRef = new WeakReference<>(tripHistoryPresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<TripHistoryPresenter> onCreateLoader(int id, Bundle bundle) {
            // Builds a PresenterLoader from the provider and the weakly held context, ignoring the
            // id and bundle.
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<TripHistoryPresenter> loader) {
            // Each weak reference is checked because the binder or controller may already be gone
            // at reset time.
            if (this.presenterOwnerRef.get() != null) {
                TripHistoryPresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.controllerRef.get() != null) {
                this.controllerRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<TripHistoryPresenter> loader, TripHistoryPresenter tripHistoryPresenter) {
            // After the first delivery, later results sent to this callbacks object are ignored.
            if (!this.presenterLoaded) {
                TripHistoryPresenterLoader.setPresenter(this.presenterOwnerRef.get(), tripHistoryPresenter);
                this.controllerRef.get().presenter = tripHistoryPresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
