/*
 * Keeps a BackgroundTollPresenter in a loader of the activity's LoaderManager so it survives the
 * BackgroundDetailsController being rebuilt, and hands it to both this binder and the controller.
 * initialize registers BackgroundDetailsLoaderCallbacks under a fixed id. On the first
 * onLoadFinished the callbacks store the presenter in the binder and the controller. attachView
 * and detachView reach the presenter only after that delivery. destroy removes the loader, and
 * onLoaderReset clears both references.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.BackgroundTollPresenter;
import taxi.tap30.driver.ui.controller.BackgroundDetailsController;

public class BackgroundDetailsLoaderBinder implements ViewBinder<BackgroundDetailsController, Provider<BackgroundTollPresenter>> {
    // loader id for this view
    public int loaderId;
    // view's presenter
    public BackgroundTollPresenter presenter = null;

    /**
     * Does nothing until onLoadFinished has stored a presenter, and does nothing again once
     * onLoaderReset has cleared it.
     */
    @Override
    public void attachView(BackgroundDetailsController view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Uses the framework LoaderManager of the hosting activity, so the loader is scoped to the
     * activity rather than the controller; getActivity() must not be null here.
     */
    public final LoaderManager loaderManagerFor(BackgroundDetailsController screen) {
        return screen.getActivity().getLoaderManager();
    }

    /**
     * Static so the callbacks can write the field through their weak binder reference; it returns
     * the value just stored, which is null when onLoaderReset calls it.
     */
    public static BackgroundTollPresenter setPresenter(BackgroundDetailsLoaderBinder binder, BackgroundTollPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager holds on to this instance, so the context, controller and binder are kept
     * only weakly; strong references would keep a discarded controller and binder reachable for as
     * long as the loader lives.
     */
    public static class BackgroundDetailsLoaderCallbacks implements LoaderManager.LoaderCallbacks<BackgroundTollPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<BackgroundDetailsController> controllerRef = null;
        // binder which holds this callbacks instance
        public WeakReference<BackgroundDetailsLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<BackgroundTollPresenter> presenterProvider = null;

        public BackgroundDetailsLoaderCallbacks(Context appContext,
                                                BackgroundDetailsController screen,
                                                BackgroundDetailsLoaderBinder binder,
                                                Provider<BackgroundTollPresenter> presenterProvider) {
            // initialize passes the application context here, and the loader is built from it
            // rather than from the activity.
            this.appContextRef = new WeakReference<>(appContext);
            this.controllerRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * The LoaderManager calls this only when no loader exists yet for the id, so a loader kept
         * from an earlier initialize is reused instead of being built again.
         */
        @Override
        public Loader<BackgroundTollPresenter> onCreateLoader(int id, Bundle args) {
            final PresenterLoader<BackgroundTollPresenter> loader =
                    new PresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<BackgroundTollPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // Each weak reference is checked because the binder or controller may already be gone
            // when the reset arrives.
            if (null != controllerRef.get())
                controllerRef.get().presenter = null;
        }

        /**
         * The same result can be delivered more than once, for example when the activity restarts.
         * The flag limits delivery to one per callbacks instance, and each initialize builds a new
         * instance, so a rebuilt controller still gets the retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<BackgroundTollPresenter> loader, BackgroundTollPresenter presenter) {
            // if presenter has not been delivered yet
            if (!presenterDelivered) {
                // deliver the reference to the binder
                setPresenter(binderRef.get(), presenter);
                // deliver the reference to the view
                controllerRef.get().presenter = presenter;
                // mark the flag that presenter has been delivered
                presenterDelivered = true;
            }
        }
    }

    @Override
    public void initialize(BackgroundDetailsController view) {

    }

    @Override
    public void initialize(BackgroundDetailsController view, Provider<BackgroundTollPresenter> factory) {
        // The application context is taken because the loader can outlive this activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // Saved so destroy names the same loader. It stays 0 until initialize runs; after it,
        // destroy calls destroyLoader(522).
        loaderId = 522;
        // If a loader already exists under this id, initLoader keeps it and swaps in these new
        // callbacks, delivering any presenter it already holds to onLoadFinished.
        this.loaderManagerFor(view)
                .initLoader(522, null, new BackgroundDetailsLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(BackgroundDetailsController view) {
        // loaderManagerFor dereferences getActivity(), so a controller without an activity skips
        // the teardown.
        if (view.getActivity() == null) {
            return;
        }
        // Once the loader has delivered a presenter, destroying it calls onLoaderReset, which
        // drops that presenter from the binder and the controller.
        this.loaderManagerFor(view)
                .destroyLoader(loaderId);
    }
}
