/*
 * Builds the loyalty registration controller's JoinLoyaltyClubPresenter through a framework loader
 * owned by the controller's activity, and relays attach and detach to it. initialize records the
 * loader id and registers callbacks that write the first delivered presenter into this binder and
 * the controller. destroy removes the loader, and a reset clears both references.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.PresenterLoader;
import app.injection2.ViewBinder;
import app.presenter.JoinLoyaltyClubPresenter;
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;
import javax.inject.Provider;

public class LoyaltyRegisterPresenterBinder implements ViewBinder<LoyaltyRegisterController, Provider<JoinLoyaltyClubPresenter>> {
    public JoinLoyaltyClubPresenter presenter;
    /**
     * Saved by initialize so that destroy removes the same loader. It stays zero until initialize
     * runs.
     */
    public int loaderId;

    @Override
    public void attachView(LoyaltyRegisterController view) {
        // Attach is ignored until the first loader delivery sets presenter.
        if (presenter != null)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(LoyaltyRegisterController controller) {
    }

    @Override
    public void initialize(LoyaltyRegisterController controller, Provider<JoinLoyaltyClubPresenter> presenterProvider) {
        // Passes the application context so the loader keeps no reference to the activity itself.
        final Context context = controller.getActivity().getApplicationContext();
        // Each loader in an activity's LoaderManager needs its own id. Reusing an id makes
        // initLoader return the loader already registered under it.
        loaderId = 538;
        getLoaderManager(controller).initLoader(loaderId, null, new LoyaltyRegisterLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void destroy(LoyaltyRegisterController view) {
        // getLoaderManager goes through getActivity, so a controller no longer attached to an
        // activity returns early instead of dereferencing null.
        if (view.getActivity() == null)
            return;
        // Destroying the loader lets the framework call onLoaderReset, which clears the presenter
        // from the binder and the controller.
        getLoaderManager(view).destroyLoader(loaderId);
    }

    public final LoaderManager getLoaderManager(LoyaltyRegisterController view) {
        // Reads the manager through getActivity on every call, so the controller must still be
        // attached when this runs.
        return view.getActivity().getLoaderManager();
    }

    public static class LoyaltyRegisterLoaderCallbacks implements LoaderManager.LoaderCallbacks<JoinLoyaltyClubPresenter> {
        public boolean presenterLoaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * These references are weak so that the callbacks, which the loader manager retains, do
         * not keep the controller or binder from being collected.
         */
        public WeakReference<LoyaltyRegisterController> controllerRef = null;
        public WeakReference<LoyaltyRegisterPresenterBinder> binderRef = null;
        public Provider<JoinLoyaltyClubPresenter> presenterProvider = null;


        public LoyaltyRegisterLoaderCallbacks(Context context, LoyaltyRegisterController view, LoyaltyRegisterPresenterBinder binder, Provider<JoinLoyaltyClubPresenter> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(view);
            binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<JoinLoyaltyClubPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<JoinLoyaltyClubPresenter> loader, JoinLoyaltyClubPresenter presenter) {
            // Stops a second delivery to the same callbacks from replacing the presenter already
            // assigned.
            if (!presenterLoaded) {
                LoyaltyRegisterPresenterBinder.setPresenter(binderRef.get(), presenter);
                LoyaltyRegisterController controller = controllerRef.get();
                controller.presenter = presenter;
                presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<JoinLoyaltyClubPresenter> loader) {
            // Each reference is re-read and checked, since either object may already have been
            // collected by the time of a reset.
            if (binderRef.get() != null)
                LoyaltyRegisterPresenterBinder.setPresenter(binderRef.get(), null);

            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }

    public static JoinLoyaltyClubPresenter setPresenter(LoyaltyRegisterPresenterBinder binder, JoinLoyaltyClubPresenter presenter) {
        binder.presenter = presenter;
        return presenter;
    }
}
