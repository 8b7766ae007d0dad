/*
 * Obtains the mission dialog controller's ApproveButtonPresenter from a framework loader on the
 * hosting activity, and routes view attach and detach to it. initialize saves the loader id and
 * installs callbacks. On the first load result, the callbacks copy the presenter into this binder
 * and the controller; destroy drops the loader, and the reset callback empties both fields.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.PresenterLoader;
import app.injection2.ViewBinder;
import app.presenter.ApproveButtonPresenter;
import taxi.tap30.driver.ui.controller.MissionDialogController;
import javax.inject.Provider;

public class MissionDialogPresenterBinder implements ViewBinder<MissionDialogController, Provider<ApproveButtonPresenter>> {
    public ApproveButtonPresenter presenter;
    /**
     * Set in initialize and read by destroy, so both calls address the same loader.
     */
    public int loaderId;

    @Override
    public void attachView(MissionDialogController view) {
        // No presenter yet means the attach is not forwarded.
        if (presenter != null)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(MissionDialogController controller) {
    }

    @Override
    public void initialize(MissionDialogController controller, Provider<ApproveButtonPresenter> presenterProvider) {
        // The application context outlives the activity, so the loader keeps no activity alive.
        final Context context = controller.getActivity().getApplicationContext();
        // The LoaderManager matches loaders by id. A clash with another loader in the same
        // activity would make initLoader return that other loader.
        loaderId = 540;
        getLoaderManager(controller).initLoader(loaderId, null, new MissionDialogLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void destroy(MissionDialogController view) {
        // A controller detached from its activity has no LoaderManager to reach, so nothing is
        // destroyed in that case.
        if (view.getActivity() == null)
            return;
        // Removing the loader lets the framework call onLoaderReset on these callbacks, which
        // nulls the presenter in the binder and the controller.
        getLoaderManager(view).destroyLoader(loaderId);
    }

    public final LoaderManager getLoaderManager(MissionDialogController view) {
        return view.getActivity().getLoaderManager();
    }

    public static class MissionDialogLoaderCallbacks implements LoaderManager.LoaderCallbacks<ApproveButtonPresenter> {
        public boolean presenterLoaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * Weak so that the loader manager, by keeping these callbacks, does not also keep the
         * controller and binder reachable.
         */
        public WeakReference<MissionDialogController> controllerRef = null;
        public WeakReference<MissionDialogPresenterBinder> binderRef = null;
        public Provider<ApproveButtonPresenter> presenterProvider = null;


        public MissionDialogLoaderCallbacks(Context context, MissionDialogController view, MissionDialogPresenterBinder binder, Provider<ApproveButtonPresenter> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(view);
            binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<ApproveButtonPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<ApproveButtonPresenter> loader, ApproveButtonPresenter presenter) {
            // presenterLoaded makes the first result the only one assigned through this callbacks
            // instance.
            if (!presenterLoaded) {
                MissionDialogPresenterBinder.setPresenter(binderRef.get(), presenter);
                MissionDialogController controller = controllerRef.get();
                controller.presenter = presenter;
                presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<ApproveButtonPresenter> loader) {
            // Both lookups are null-checked, because either target may have been collected before
            // the reset arrives.
            if (binderRef.get() != null)
                MissionDialogPresenterBinder.setPresenter(binderRef.get(), null);

            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }

    /**
     * Stores and returns the given presenter; the binder passed in must not be null.
     */
    public static ApproveButtonPresenter setPresenter(MissionDialogPresenterBinder binder, ApproveButtonPresenter presenter) {
        binder.presenter = presenter;
        return presenter;
    }
}
