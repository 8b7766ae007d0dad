/*
 * Retains a ReferralPresenter for a ReferralScreen in a loader of the screen's LoaderManager, so
 * the presenter outlives a rebuilt screen. initialize registers ReferralLoaderCallbacks under a
 * fixed id. The callbacks build the loader from the injected provider and, on first delivery, put
 * the presenter into both the binder and the screen. attachView and detachView pass calls through
 * only after that. onLoaderReset removes the presenter from both.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.ReferralPresenter;
import taxi.tap30.driver.ui.controller.ReferralScreen;

public class ReferralLoaderBinder implements ViewBinder<ReferralScreen, Provider<ReferralPresenter>> {
    // view's presenter
    public ReferralPresenter presenter = null;

    /**
     * Nothing happens until onLoadFinished has set a presenter, or after onLoaderReset has cleared
     * it.
     */
    @Override
    public void attachView(ReferralScreen view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Uses the androidx LoaderManager that belongs to the screen, so the loader is bound to the
     * screen rather than the activity.
     */
    public final LoaderManager loaderManagerFor(ReferralScreen screen) {
        return screen.getLoaderManager();
    }

    /**
     * Static so the callbacks can set the field through their weak binder reference; it returns
     * the new value, null from the reset path.
     */
    public static ReferralPresenter setPresenter(ReferralLoaderBinder binder, ReferralPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager holds this object, so references back to the context, screen and binder
     * are weak and do not keep a discarded screen or binder alive.
     */
    public static class ReferralLoaderCallbacks implements LoaderManager.LoaderCallbacks<ReferralPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<ReferralScreen> screenRef = null;
        // binder which holds this callbacks instance
        public WeakReference<ReferralLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<ReferralPresenter> presenterProvider = null;

        public ReferralLoaderCallbacks(Context appContext,
                                       ReferralScreen screen,
                                       ReferralLoaderBinder binder,
                                       Provider<ReferralPresenter> presenterProvider) {
            // Stores the application context passed by initialize, which is the context the loader
            // is created with.
            this.appContextRef = new WeakReference<>(appContext);
            this.screenRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Only reached when no loader exists for id 511 yet; a loader kept from an earlier
         * initialize is reused.
         */
        @Override
        public Loader<ReferralPresenter> onCreateLoader(int id, Bundle args) {
            // The loader receives the provider, and its result comes back to onLoadFinished as the
            // presenter.
            final MonthlyRevenuePresenterLoader<ReferralPresenter> loader =
                    new MonthlyRevenuePresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<ReferralPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // Guarded separately, as the weak screen reference can be cleared independently of the
            // binder.
            if (null != screenRef.get())
                screenRef.get().presenter = null;
        }

        /**
         * The flag ensures one delivery per callbacks instance even if the result is reported
         * again. A new instance from each initialize means a rebuilt screen still receives the
         * retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<ReferralPresenter> loader, ReferralPresenter presenter) {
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
    public void initialize(ReferralScreen view) {

    }

    @Override
    public void initialize(ReferralScreen view, Provider<ReferralPresenter> factory) {
        // The application context keeps the loader from referencing the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // If loader 511 already exists, it is kept with these callbacks and any presenter it holds
        // is redelivered.
        this.loaderManagerFor(view)
                .initLoader(511, null, new ReferralLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(ReferralScreen view) {

    }
}
