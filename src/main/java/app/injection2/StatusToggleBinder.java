/*
 * Binds a StatusTogglePresenter to a StatusToggleController using the activity's platform
 * LoaderManager. initialize records loader ID 546 and starts the loader with callbacks that wrap
 * the given Provider in a PresenterLoader. The first delivered presenter is placed in the binder
 * and the controller. destroy removes the loader under the recorded ID when the activity is still
 * present, and onLoaderReset clears both presenter references. Attach and detach calls reach the
 * presenter only while it is non-null.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.StatusTogglePresenter;
import taxi.tap30.driver.ui.controller.StatusToggleController;

public class StatusToggleBinder implements ViewBinder<StatusToggleController, Provider<StatusTogglePresenter>> {

    public StatusTogglePresenter presenter = null;

    /**
     * Stays 0 until initialize assigns 546; destroy reads it, so a destroy before initialize
     * targets ID 0.
     */
    public int loaderId;

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(StatusToggleController target) {

    }

    @Override
    public void initialize(StatusToggleController target, Provider<StatusTogglePresenter> module) {
        Context context = target.getActivity().getApplicationContext();
        // The ID is stored before initLoader so that destroy later removes exactly this loader.
        loaderId = 546;
        getLoaderManager(target).initLoader(loaderId, null,
                new StatusToggleBinder.StatusToggleLoaderCallbacks(context, target, this, module));
    }

    public final LoaderManager getLoaderManager(StatusToggleController target) {
        // The loader manager is taken from the activity, not the controller, so destroy has to
        // remove the loader explicitly.
        return target.getActivity().getLoaderManager();
    }

    @Override
    public void destroy(StatusToggleController target) {

        if (target.getActivity() == null) {
            return;
        }

        getLoaderManager(target).destroyLoader(loaderId);
    }

    @Override
    public void attachView(StatusToggleController target) {
        if (null != presenter) {
            presenter.onViewAttached(target);
        }
    }

    public static class StatusToggleLoaderCallbacks implements LoaderManager.LoaderCallbacks<StatusTogglePresenter> {

        // Only the first delivered presenter is bound.
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;

        public WeakReference<StatusToggleController> controllerRef = null;

        public WeakReference<StatusToggleBinder> binderRef = null;

        public Provider<StatusTogglePresenter> callback = null;

        public StatusToggleLoaderCallbacks(Context context, StatusToggleController controller, StatusToggleBinder binder, Provider<StatusTogglePresenter> callback) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            binderRef = new WeakReference<>(binder);
            this.callback = callback;
        }

        @Override
        public Loader<StatusTogglePresenter> onCreateLoader(int id, Bundle args) {
            // The LoaderManager calls this only when no loader with this ID exists yet.
            return new PresenterLoader<>(contextRef.get(), callback);
        }

        @Override
        public void onLoadFinished(Loader<StatusTogglePresenter> loader, StatusTogglePresenter mvpPresenter) {
            if (!loaded) {
                setPresenter(binderRef.get(), mvpPresenter);
                controllerRef.get().presenter = mvpPresenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<StatusTogglePresenter> loader) {
            // The binder and controller are checked separately, since either weak reference may
            // already be cleared.
            if (binderRef.get() != null) {
                setPresenter(binderRef.get(), null);
            }
            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }

    }

    /**
     * Assigns the binder's presenter for the callbacks and returns the same value; passing null
     * detaches the binder from any presenter.
     */
    public static StatusTogglePresenter setPresenter(StatusToggleBinder param, StatusTogglePresenter param2) {
        param.presenter = param2;
        return param2;
    }

}
