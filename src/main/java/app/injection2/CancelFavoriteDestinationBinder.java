/*
 * Binds a CancelFavoriteDestinationDialogController to a presenter that is held by a loader in the
 * activity's framework LoaderManager. The provider overload of initialize registers loader 523,
 * and its callbacks build a PresenterLoader from the given Provider. On the first delivery, the
 * callbacks store the presenter both in this binder and in the controller's presenter field.
 * attachView and detachView forward to that presenter only once it is set, and destroy removes the
 * loader by the stored id; a loader reset clears both references again.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.CancelFavoriteDestinationPresenter;
import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController;

public class CancelFavoriteDestinationBinder implements ViewBinder<CancelFavoriteDestinationDialogController, Provider<CancelFavoriteDestinationPresenter>> {
    /**
     * Null until the loader's first delivery and set back to null on reset, so attachView and
     * detachView are silently skipped in those windows.
     */
    public CancelFavoriteDestinationPresenter presenter;
    /**
     * Stays 0 until the provider overload of initialize stores 523, so calling destroy before that
     * targets loader id 0.
     */
    public int loaderId;

    /**
     * Static so the callbacks can set the field through a binder they reach only by weak
     * reference; returns the same presenter it stored.
     */
    public static CancelFavoriteDestinationPresenter setPresenter(CancelFavoriteDestinationBinder binder, CancelFavoriteDestinationPresenter presenter) {
        binder.presenter = presenter;
        return presenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }

    /**
     * Goes through getActivity(), so it needs the controller to be attached to an activity;
     * destroy checks this and initialize does not.
     */
    public final LoaderManager getLoaderManager19(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController) {
        return cancelFavoriteDestinationDialogController.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController) {
        if (this.presenter != null) {
            this.presenter.onViewAttached(cancelFavoriteDestinationDialogController);
        }
    }

    @Override
    public void destroy(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController) {
        // A controller without an activity has no LoaderManager to reach, so the loader is left
        // alone in that case.
        if (cancelFavoriteDestinationDialogController.getActivity() != null) {
            getLoaderManager19(cancelFavoriteDestinationDialogController).destroyLoader(this.loaderId);
        }
    }

    /**
     * Empty: loading starts only through the overload that takes a Provider.
     */
    @Override
    public void initialize(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController) {
    }

    @Override
    public void initialize(CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController, Provider<CancelFavoriteDestinationPresenter> provider) {
        Context applicationContext = cancelFavoriteDestinationDialogController.getActivity().getApplicationContext();
        // Must equal the id passed to initLoader below, since destroy removes the loader by this
        // field.
        this.loaderId = 523;
        // If a loader with id 523 already exists, initLoader reuses it with these new callbacks
        // instead of creating another, and no arguments Bundle is passed.
        getLoaderManager19(cancelFavoriteDestinationDialogController).initLoader(523, null, new CancelFavoriteLoaderCallbacks(applicationContext, cancelFavoriteDestinationDialogController, this, provider));
    }

    /**
     * Bridges LoaderManager events back to the binder and controller without owning either of
     * them.
     */
    public static class CancelFavoriteLoaderCallbacks implements LoaderManager.LoaderCallbacks<CancelFavoriteDestinationPresenter> {
        /**
         * Weak references keep the loader's callbacks from holding the controller, binder and
         * context in memory; get() returns null once they are collected.
         */
        public WeakReference<Context> contextRef = null;
        public WeakReference<CancelFavoriteDestinationDialogController> controllerRef = null;
        /**
         * Per callbacks object, so a fresh initialize with new callbacks hands the presenter over
         * again.
         */
        public boolean presenterLoaded = false;
        public Provider<CancelFavoriteDestinationPresenter> presenterProvider = null;
        public WeakReference<CancelFavoriteDestinationBinder> binderRef = null;
        public CancelFavoriteLoaderCallbacks(Context context, CancelFavoriteDestinationDialogController cancelFavoriteDestinationDialogController, CancelFavoriteDestinationBinder cancelFavoriteDestinationBinder, Provider<CancelFavoriteDestinationPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(cancelFavoriteDestinationDialogController);
            this.binderRef = new WeakReference<>(cancelFavoriteDestinationBinder);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<CancelFavoriteDestinationPresenter> onCreateLoader(int i, Bundle bundle) {
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<CancelFavoriteDestinationPresenter> loader, CancelFavoriteDestinationPresenter cancelFavoriteDestinationPresenter) {
            // Only the first delivered presenter is handed over.
            if (!this.presenterLoaded) {
                // Runs once per callbacks object; any later delivery of the same loader result is
                // ignored.
                CancelFavoriteDestinationBinder.setPresenter(this.binderRef.get(), cancelFavoriteDestinationPresenter);
                this.controllerRef.get().presenter = cancelFavoriteDestinationPresenter;
                this.presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<CancelFavoriteDestinationPresenter> loader) {
            // Each reference is checked separately because either may already have been collected
            // when the loader is reset.
            if (this.binderRef.get() != null) {
                CancelFavoriteDestinationBinder.setPresenter(this.binderRef.get(), null);
            }
            if (this.controllerRef.get() != null) {
                this.controllerRef.get().presenter = null;
            }
        }
    }
}
