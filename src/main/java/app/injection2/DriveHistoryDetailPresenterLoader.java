/*
 * Binds the drive-history-detail controller to a DriveHistoryDetailPresenter kept in the
 * activity's LoaderManager under id 526. The two-argument initialize registers callbacks whose
 * loader is a PresenterLoader built from the provider. When it finishes, the presenter is written
 * to this binder and to the controller's presenter field. attachView and detachView forward to it,
 * and destroy tears the loader down.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.DriveHistoryDetailPresenter;
import taxi.tap30.driver.ui.controller.DriveHistoryDetailController;

public class DriveHistoryDetailPresenterLoader implements ViewBinder<DriveHistoryDetailController, Provider<DriveHistoryDetailPresenter>> {

    public DriveHistoryDetailPresenter presenter;
    /**
     * Set in initialize so destroy can remove the loader; it has to match the id given to
     * initLoader.
     */
    public int loaderId;

    public final LoaderManager getLoaderManager(DriveHistoryDetailController controller) {
        // Requires the controller to have an activity, since the loader manager is the activity's.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void initialize(DriveHistoryDetailController controller) {
    }

    @Override
    public void initialize(DriveHistoryDetailController controller, Provider<DriveHistoryDetailPresenter> providerCallback) {
        // The application context keeps the long-lived loader from holding the activity.
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 526;

        // An existing loader with id 526 is reused rather than recreated, and LoaderManager then
        // redelivers its presenter through onLoadFinished.
        getLoaderManager(controller)
                .initLoader(526, null, new DriveHistoryDetailLoaderCallbacks(context, controller, this, providerCallback));
    }

    @Override
    public void attachView(DriveHistoryDetailController controller) {
        // Before the loader has delivered, presenter is null and the view is not passed on.
        if (presenter != null) presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(DriveHistoryDetailController controller) {
        // Skips teardown when the controller has lost its activity, because getLoaderManager would
        // have none to use.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }


    public static class DriveHistoryDetailLoaderCallbacks implements LoaderManager.LoaderCallbacks<DriveHistoryDetailPresenter> {

        /**
         * Set after the first onLoadFinished so later deliveries on this instance do not reassign
         * the presenter.
         */
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;
        public WeakReference<DriveHistoryDetailController> controllerRef = null;
        /**
         * Held weakly so the callbacks, retained by the loader manager, do not pin the binder.
         */
        public WeakReference<DriveHistoryDetailPresenterLoader> binderRef = null;
        public Provider<DriveHistoryDetailPresenter> providerCallback = null;

        public DriveHistoryDetailLoaderCallbacks(Context context, DriveHistoryDetailController controller, DriveHistoryDetailPresenterLoader binder, Provider<DriveHistoryDetailPresenter> presenterProvider) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            binderRef = new WeakReference<>(binder);
            providerCallback = presenterProvider;
        }

        @Override
        public Loader<DriveHistoryDetailPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            // The loader gets the stored context and provider; the provider is what produces the
            // presenter.
            return new PresenterLoader<>(contextRef.get(), providerCallback);
        }

        @Override
        public void onLoadFinished(Loader<DriveHistoryDetailPresenter> loader, DriveHistoryDetailPresenter presenter) {
            //double check
            if (!loaded) {
                binderRef.get().presenter = presenter;
                controllerRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<DriveHistoryDetailPresenter> loader) {
            // Clears the presenter on whichever of the binder and controller is still reachable.
            if (binderRef.get() != null) binderRef.get().presenter = null;
            if (controllerRef.get() != null) controllerRef.get().presenter = null;
        }
    }
}
