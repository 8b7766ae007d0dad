/*
 * Holds a HelpPresenter for the FAQ controller in a framework loader and relays attach and detach
 * calls to it. The initialize overload that takes a provider registers loader 528 on the
 * activity's LoaderManager. Its callbacks build the loader from that provider and, on the first
 * result, set the presenter both here and in the controller's presenter field. onLoaderReset,
 * which destroy triggers through destroyLoader, nulls both fields. The one-argument initialize
 * does nothing, so a caller without a provider never registers the loader.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.HelpPresenter;
import taxi.tap30.driver.ui.controller.FaqController;
import javax.inject.Provider;

public class FaqPresenterLoader implements ViewBinder<FaqController, Provider<HelpPresenter>> {
    public HelpPresenter presenter;
    public int loaderId;

    @Override
    public void initialize(FaqController controller) {

    }

    @Override
    public void initialize(FaqController controller, Provider<HelpPresenter> presenterProvider) {
        Context context = controller.getActivity().getApplicationContext();
        // Saved so that destroy targets the same loader; the field is 0 until this line.
        // initLoader reuses an existing loader under 528 on this activity rather than building a
        // new one.
        loaderId = 528;
        getLoaderManager(controller).initLoader(loaderId, null,
                new FaqLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void attachView(FaqController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void destroy(FaqController controller) {
        // getLoaderManager goes through getActivity(), so a controller with no activity is skipped
        // instead of failing with a NullPointerException.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * Gets the LoaderManager of the Controller's activity.
     */
    public final LoaderManager getLoaderManager(FaqController controller) {
        return controller.getActivity().getLoaderManager();
    }

    public static HelpPresenter setPresenter(FaqPresenterLoader ref, HelpPresenter p) {
        ref.presenter = p;
        return p;
    }

    /**
     * After the Loader is constructed, it will call onLoadFinished on the LoaderCallbacks.
     * We set the presenter field here.
     */
    public static class FaqLoaderCallbacks implements LoaderManager.LoaderCallbacks<HelpPresenter> {

        // This boolean is used to ensure that we only consume the first loaded callback.
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<FaqController> controllerRef = null;
        /**
         * Weak references, so these callbacks, which the LoaderManager holds, do not keep the
         * owner or the controller alive; the reset path checks each for null.
         */
        public WeakReference<FaqPresenterLoader> ownerRef = null;
        public Provider<HelpPresenter> presenterProvider = null;

        public FaqLoaderCallbacks(Context context, FaqController controller,
                           FaqPresenterLoader presenterLoader,
                           Provider<HelpPresenter> controllerProvider) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            ownerRef = new WeakReference<>(presenterLoader);
            this.presenterProvider = controllerProvider;
        }

        @Override
        public Loader<HelpPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<HelpPresenter> loader) {

            // Clear the presenter in the owner and in the controller when the loader is reset.
            if (ownerRef.get() != null) {
                FaqPresenterLoader.setPresenter(ownerRef.get(), null);
            }
            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<HelpPresenter> loader, HelpPresenter presenter) {

            // Reads both weak references without a null check, so the owner and the controller
            // must still exist at the first delivery. The flag turns repeated deliveries into
            // no-ops.
            if (!loaded) {  // to make sure we only consume the first-one.
                FaqPresenterLoader.setPresenter(ownerRef.get(), presenter);
                controllerRef.get().presenter = presenter;
                loaded = true;
            }
        }
    }
}
