/*
 * Keeps a TicketDetailPresenter in a loader of the activity's LoaderManager so it outlives the
 * TicketDetailedController, and shares it between this binder and the controller. initialize
 * stores the id and registers TicketDetailedLoaderCallbacks. On the first onLoadFinished the
 * callbacks place the presenter in both holders. attachView and detachView forward to it only
 * after delivery. destroy removes the loader by the stored id, which leads to onLoaderReset
 * clearing both references.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.TicketDetailPresenter;
import taxi.tap30.driver.ui.controller.TicketDetailedController;

public class TicketDetailedLoaderBinder implements ViewBinder<TicketDetailedController, Provider<TicketDetailPresenter>> {
    // loader id for this view
    public int loaderId;
    // view's presenter
    public TicketDetailPresenter presenter = null;

    /**
     * Skipped while presenter is null, before the first delivery and after a reset.
     */
    @Override
    public void attachView(TicketDetailedController view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Looks up the framework LoaderManager of the controller's activity, so the loader lives as
     * long as the activity; needs a non-null getActivity().
     */
    public final LoaderManager loaderManagerFor(TicketDetailedController screen) {
        return screen.getActivity().getLoaderManager();
    }

    /**
     * Static so the callbacks can write the field via their weak binder reference; it returns the
     * stored value, null when the reset path calls it.
     */
    public static TicketDetailPresenter setPresenter(TicketDetailedLoaderBinder binder, TicketDetailPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager keeps this callbacks object, so the context, controller and binder are
     * held only through weak references.
     */
    public static class TicketDetailedLoaderCallbacks implements LoaderManager.LoaderCallbacks<TicketDetailPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<TicketDetailedController> controllerRef = null;
        // binder which holds this callbacks instance
        public WeakReference<TicketDetailedLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<TicketDetailPresenter> presenterProvider = null;

        public TicketDetailedLoaderCallbacks(Context appContext,
                                             TicketDetailedController screen,
                                             TicketDetailedLoaderBinder binder,
                                             Provider<TicketDetailPresenter> presenterProvider) {
            // initialize passes the application context, and the loader is created from it.
            this.appContextRef = new WeakReference<>(appContext);
            this.controllerRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * The LoaderManager calls this only when it has no loader for the id; otherwise the loader
         * kept from an earlier initialize is reused.
         */
        @Override
        public Loader<TicketDetailPresenter> onCreateLoader(int id, Bundle args) {
            final PresenterLoader<TicketDetailPresenter> loader =
                    new PresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<TicketDetailPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // The controller reference is checked on its own because it may already have been
            // collected.
            if (null != controllerRef.get())
                controllerRef.get().presenter = null;
        }

        /**
         * A repeated report of the same result is ignored by the flag. Every initialize builds a
         * new callbacks instance, so a rebuilt controller is still handed the retained presenter
         * once.
         */
        @Override
        public void onLoadFinished(Loader<TicketDetailPresenter> loader, TicketDetailPresenter presenter) {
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
    public void initialize(TicketDetailedController view) {

    }

    @Override
    public void initialize(TicketDetailedController view, Provider<TicketDetailPresenter> factory) {
        // Application context, since the loader may outlive this activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // Remembered for destroy, which would use 0 before initialize runs; afterwards destroy
        // removes loader 547.
        loaderId = 547;
        // An existing loader with id 547 is reused with these callbacks, and its presenter, if
        // any, is passed to onLoadFinished.
        this.loaderManagerFor(view)
                .initLoader(547, null, new TicketDetailedLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(TicketDetailedController view) {
        // Returns early because loaderManagerFor cannot reach a LoaderManager without an activity.
        if (view.getActivity() == null) {
            return;
        }
        // If a presenter was delivered, destroying the loader calls onLoaderReset, which releases
        // it from binder and controller.
        this.loaderManagerFor(view)
                .destroyLoader(loaderId);
    }
}
