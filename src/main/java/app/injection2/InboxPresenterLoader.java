/*
 * Binds the inbox controller to an InboxUnreadPresenter kept in the activity's LoaderManager under
 * id 533. The two-argument initialize registers callbacks that create a PresenterLoader from the
 * provider. Once the loader finishes, the callbacks set the presenter on both this binder and the
 * controller's presenter field. attachView and detachView forward to the presenter if it is set,
 * and destroy removes the loader by the stored id.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.InboxUnreadPresenter;
import taxi.tap30.driver.ui.controller.InboxController;

public class InboxPresenterLoader implements ViewBinder<InboxController, Provider<InboxUnreadPresenter>> {

    public InboxUnreadPresenter presenter;
    /**
     * Mirrors the id given to initLoader; destroy depends on the two being the same.
     */
    public int loaderId;

    public final LoaderManager getLoaderManager(InboxController controller) {
        // The controller's activity must be non-null when this is called.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void initialize(InboxController controller) {
    }

    @Override
    public void initialize(InboxController controller, Provider<InboxUnreadPresenter> providerCallback) {
        // Taken from the application so the loader does not keep the activity reachable.
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 533;

        // When id 533 is already registered, LoaderManager keeps the existing loader and its
        // presenter rather than asking the provider again.
        getLoaderManager(controller)
                .initLoader(533, null, new PresenterLoaderCallbacks(context, controller, this, providerCallback));
    }

    @Override
    public void attachView(InboxController controller) {
        // No effect until the loader has delivered a presenter.
        if (presenter != null) presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(InboxController controller) {
        // Returns early when there is no activity to take a LoaderManager from.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }


    public static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<InboxUnreadPresenter> {

        /**
         * Limits presenter assignment to the first onLoadFinished seen by this instance.
         */
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;
        public WeakReference<InboxController> controllerRef = null;
        public WeakReference<InboxPresenterLoader> binderRef = null;
        public Provider<InboxUnreadPresenter> providerCallback = null;

        public PresenterLoaderCallbacks(Context context, InboxController controller, InboxPresenterLoader binder, Provider<InboxUnreadPresenter> presenterProvider) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            binderRef = new WeakReference<>(binder);
            providerCallback = presenterProvider;
        }

        @Override
        public Loader<InboxUnreadPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            // Builds the loader from the weakly held context and the provider.
            return new PresenterLoader<>(contextRef.get(),providerCallback);
        }

        @Override
        public void onLoadFinished(Loader<InboxUnreadPresenter> loader, InboxUnreadPresenter presenter) {
            //double check
            if (!loaded) {
                binderRef.get().presenter = presenter;
                controllerRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<InboxUnreadPresenter> loader) {
            // Null checks are needed because either weak referent may already be gone.
            if (binderRef.get() != null) binderRef.get().presenter = null;
            if (controllerRef.get() != null) controllerRef.get().presenter = null;
        }
    }
}
