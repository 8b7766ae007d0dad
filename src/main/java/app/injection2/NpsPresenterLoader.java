/*
 * Retains a DriverNpsPresenter for the NPS controller in a framework loader and passes attach and
 * detach events on to it. Only the initialize overload that takes a provider acts. It registers
 * loader 542 on the activity's LoaderManager with callbacks that build the loader from that
 * provider. The first delivered presenter is written into this object and into the controller's
 * presenter field. onLoaderReset, reached when destroy calls destroyLoader, clears both fields.
 * Until the first delivery, attachView and detachView do nothing.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.DriverNpsPresenter;
import taxi.tap30.driver.ui.controller.NpsController;
import javax.inject.Provider;

public class NpsPresenterLoader implements ViewBinder<NpsController, Provider<DriverNpsPresenter>> {
    public DriverNpsPresenter presenter;
    public int loaderId;

    @Override
    public void initialize(NpsController controller) {

    }

    @Override
    public void initialize(NpsController controller, Provider<DriverNpsPresenter> presenterProvider) {
        Context context = controller.getActivity().getApplicationContext();
        // Remembered for destroy; the field stays 0 before this call. If the activity already
        // holds a loader under 542, initLoader reuses that loader and its presenter.
        loaderId = 542;
        getLoaderManager(controller).initLoader(loaderId, null,
                new NpsLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void attachView(NpsController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void destroy(NpsController controller) {
        // Skips destruction when the controller has no activity, since getLoaderManager would
        // otherwise dereference a null activity.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * Gets the LoaderManager of the Controller's activity.
     */
    public final LoaderManager getLoaderManager(NpsController controller) {
        return controller.getActivity().getLoaderManager();
    }

    public static DriverNpsPresenter setPresenter(NpsPresenterLoader ref, DriverNpsPresenter p) {
        ref.presenter = p;
        return p;
    }

    /**
     * After the Loader is constructed, it will call onLoadFinished on the LoaderCallbacks.
     * We set the presenter field here.
     */
    public static class NpsLoaderCallbacks implements LoaderManager.LoaderCallbacks<DriverNpsPresenter> {

        // This boolean is used to ensure that we only consume the first loaded callback.
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<NpsController> controllerRef = null;
        /**
         * Weak references keep the owner and the controller collectable while the LoaderManager
         * holds these callbacks; onLoaderReset checks each before use.
         */
        public WeakReference<NpsPresenterLoader> ownerRef = null;
        public Provider<DriverNpsPresenter> presenterProvider = null;

        public NpsLoaderCallbacks(Context context, NpsController controller,
                           NpsPresenterLoader presenterLoader,
                           Provider<DriverNpsPresenter> controllerProvider) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            ownerRef = new WeakReference<>(presenterLoader);
            this.presenterProvider = controllerProvider;
        }

        @Override
        public Loader<DriverNpsPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<DriverNpsPresenter> loader) {

            // Clear the presenter in the owner and in the controller when the loader is reset.
            if (ownerRef.get() != null) {
                NpsPresenterLoader.setPresenter(ownerRef.get(), null);
            }
            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<DriverNpsPresenter> loader, DriverNpsPresenter presenter) {

            // Both weak references are dereferenced without checks here, so this relies on the
            // owner and the controller still existing. Later deliveries leave the fields alone.
            if (!loaded) {  // to make sure we only consume the first-one.
                NpsPresenterLoader.setPresenter(ownerRef.get(), presenter);
                controllerRef.get().presenter = presenter;
                loaded = true;
            }
        }
    }
}
