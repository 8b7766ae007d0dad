/*
 * Holds a LoyaltyPresenter in a loader of the activity's LoaderManager so it outlives the
 * LoyaltyController, and passes it to both this binder and the controller. initialize records the
 * loader id and registers LoyaltyLoaderCallbacks. On the first onLoadFinished the callbacks store
 * the presenter in both places. attachView and detachView forward to that presenter only after it
 * arrives. destroy removes the loader by the recorded id, and onLoaderReset drops the presenter
 * from both holders.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.LoyaltyPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyController;

public class LoyaltyLoaderBinder implements ViewBinder<LoyaltyController, Provider<LoyaltyPresenter>> {
    // loader id for this view
    public int loaderId;
    // view's presenter
    public LoyaltyPresenter presenter = null;

    /**
     * Silently skipped until a presenter has been delivered, and again after the loader is reset.
     */
    @Override
    public void attachView(LoyaltyController view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Uses the framework LoaderManager of the controller's activity, so the loader follows the
     * activity's lifetime; getActivity() must be non-null.
     */
    public final LoaderManager loaderManagerFor(LoyaltyController screen) {
        return screen.getActivity().getLoaderManager();
    }

    /**
     * Static so the callbacks can reach the field via their weak binder reference; it returns the
     * value stored, null on reset.
     */
    public static LoyaltyPresenter setPresenter(LoyaltyLoaderBinder binder, LoyaltyPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager keeps this callbacks object, so the context, controller and binder are
     * held weakly to let a discarded controller or binder be collected.
     */
    public static class LoyaltyLoaderCallbacks implements LoaderManager.LoaderCallbacks<LoyaltyPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<LoyaltyController> controllerRef = null;
        // binder which holds this callbacks instance
        public WeakReference<LoyaltyLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<LoyaltyPresenter> presenterProvider = null;

        public LoyaltyLoaderCallbacks(Context appContext,
                                      LoyaltyController screen,
                                      LoyaltyLoaderBinder binder,
                                      Provider<LoyaltyPresenter> presenterProvider) {
            // Stores the application context from initialize, and the loader is later built with
            // it.
            this.appContextRef = new WeakReference<>(appContext);
            this.controllerRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Invoked only when no loader exists for the id yet; a loader left from an earlier
         * initialize is reused without passing through here.
         */
        @Override
        public Loader<LoyaltyPresenter> onCreateLoader(int id, Bundle args) {
            final PresenterLoader<LoyaltyPresenter> loader =
                    new PresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<LoyaltyPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // Both weak references are checked on their own, since either target may already be
            // gone.
            if (null != controllerRef.get())
                controllerRef.get().presenter = null;
        }

        /**
         * The flag lets one callbacks instance deliver only once, even if the result is reported
         * again. initialize makes a fresh instance, so a rebuilt controller still receives the
         * retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<LoyaltyPresenter> loader, LoyaltyPresenter presenter) {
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
    public void initialize(LoyaltyController view) {

    }

    @Override
    public void initialize(LoyaltyController view, Provider<LoyaltyPresenter> factory) {
        // The application context is used because the loader may outlive the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // Recorded for destroy, which stays at 0 until this line has run; afterwards destroy
        // removes loader 536.
        loaderId = 536;
        // An existing loader under 536 is kept and given these new callbacks, and any presenter it
        // holds is delivered to onLoadFinished.
        this.loaderManagerFor(view)
                .initLoader(536, null, new LoyaltyLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(LoyaltyController view) {
        // Returns early because loaderManagerFor would dereference a null activity.
        if (view.getActivity() == null) {
            return;
        }
        // Once a presenter was delivered, destroying the loader calls onLoaderReset, which
        // releases the presenter from binder and controller.
        this.loaderManagerFor(view)
                .destroyLoader(loaderId);
    }
}
