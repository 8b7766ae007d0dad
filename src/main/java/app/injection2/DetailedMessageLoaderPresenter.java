/*
 * Keeps a MainPresenter in a framework loader for the detailed message controller and forwards
 * attach and detach calls to it. Only the one-argument initialize does work. It registers loader
 * 525 on the activity's LoaderManager with a provider that builds a new MainPresenter on each
 * call, and the overload taking an injected provider is empty. The first loaded result is stored
 * only in this object's presenter field; the controller's fields are not touched. destroy removes
 * the loader, which makes the LoaderManager reset it and clear the stored presenter.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.MainPresenter;
import taxi.tap30.driver.ui.controller.DetailedMessageController;
import javax.inject.Provider;

public class DetailedMessageLoaderPresenter implements ViewBinder<DetailedMessageController, Provider<MainPresenter>> {
    public MainPresenter presenter;
    public int loaderId;

    @Override
    public void initialize(DetailedMessageController controller, Provider<MainPresenter> presenterProvider) {

    }

    @Override
    public void initialize(DetailedMessageController controller) {
        Context context = controller.getActivity().getApplicationContext();
        // Stored so that destroy removes the same loader; the field stays 0 until this method
        // runs. The id must not clash with other loaders on this activity, because initLoader
        // reuses any loader already registered under it.
        loaderId = 525;
        getLoaderManager(controller).initLoader(loaderId, null,
                new DetailedMessageLoaderCallbacks(context, controller, this, new FreshPresenterProvider()));
    }

    @Override
    public void attachView(DetailedMessageController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void destroy(DetailedMessageController controller) {
        // getLoaderManager dereferences getActivity(), so without an activity there is nothing to
        // destroy and the call would fail.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * Gets the LoaderManager of the Controller's activity.
     */
    public final LoaderManager getLoaderManager(DetailedMessageController controller) {
        return controller.getActivity().getLoaderManager();
    }

    public static MainPresenter setPresenter(DetailedMessageLoaderPresenter ref, MainPresenter p) {
        ref.presenter = p;
        return p;
    }

    /**
     * After the Loader is constructed, it will call onLoadFinished on the LoaderCallbacks.
     * We set the presenter field here.
     */
    public static class DetailedMessageLoaderCallbacks implements LoaderManager.LoaderCallbacks<MainPresenter> {

        // This boolean is used to ensure that we only consume the first loaded callback.
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * Held weakly so that the callbacks, which the LoaderManager keeps, do not keep this owner
         * reachable.
         */
        public WeakReference<DetailedMessageLoaderPresenter> presenterRef = null;
        public Provider<MainPresenter> presenterProvider = null;

        public DetailedMessageLoaderCallbacks(Context context, DetailedMessageController controller,
                                       DetailedMessageLoaderPresenter presenterLoader,
                                       Provider<MainPresenter> controllerProvider) {
            contextRef = new WeakReference<>(context);
            @SuppressWarnings("unused")
            WeakReference<DetailedMessageController> controllerRef = new WeakReference<>(controller);
            presenterRef = new WeakReference<>(presenterLoader);
            this.presenterProvider = controllerProvider;
        }

        @Override
        public Loader<MainPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<MainPresenter> loader) {

            // Clear the owner's presenter when the loader is reset.
            if (presenterRef.get() != null) {
                DetailedMessageLoaderPresenter.setPresenter(presenterRef.get(), null);
            }
        }

        @Override
        public void onLoadFinished(Loader<MainPresenter> loader, MainPresenter presenter) {

            if (!loaded) {  // to make sure we only consume the first-one.
                DetailedMessageLoaderPresenter.setPresenter(presenterRef.get(), presenter);
                loaded = true;
            }
        }
    }

    public static class FreshPresenterProvider implements Provider<MainPresenter> {
        @Override
        public MainPresenter get() {
            // Returns a new instance on every call and shares nothing between calls.
            return new MainPresenter();
        }
    }
}
