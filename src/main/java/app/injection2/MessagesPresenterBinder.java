/*
 * Produces the messages controller's DriverMessagesPresenter with a loader from the activity's
 * framework LoaderManager, and forwards view attach and detach to it once the presenter is
 * available. initialize stores the loader id and registers callbacks that push the first loaded
 * presenter into this binder and the controller. destroy removes the loader, and the reset
 * callback nulls both references again.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.PresenterLoader;
import app.injection2.ViewBinder;
import app.presenter.DriverMessagesPresenter;
import taxi.tap30.driver.ui.controller.MessagesController;
import javax.inject.Provider;

public class MessagesPresenterBinder implements ViewBinder<MessagesController, Provider<DriverMessagesPresenter>> {
    public DriverMessagesPresenter presenter;
    /**
     * Remembered between initialize and destroy, because destroy needs the same id to find the
     * loader.
     */
    public int loaderId;

    @Override
    public void attachView(MessagesController view) {
        if (presenter != null)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        // Detach has no effect when no presenter has been delivered yet.
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(MessagesController controller) {
    }

    @Override
    public void initialize(MessagesController controller, Provider<DriverMessagesPresenter> presenterProvider) {
        // The application context is used, not the activity, so the loader holds nothing tied to
        // one activity instance.
        final Context context = controller.getActivity().getApplicationContext();
        // Must be unique among this activity's loaders, because initLoader with an id already in
        // use hands back that loader instead of creating a new one.
        loaderId = 539;
        getLoaderManager(controller).initLoader(loaderId, null, new MessagesLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void destroy(MessagesController view) {
        // Without an activity there is no LoaderManager to reach, so destroy returns without doing
        // anything.
        if (view.getActivity() == null)
            return;
        getLoaderManager(view).destroyLoader(loaderId);
    }

    public final LoaderManager getLoaderManager(MessagesController view) {
        return view.getActivity().getLoaderManager();
    }

    public static class MessagesLoaderCallbacks implements LoaderManager.LoaderCallbacks<DriverMessagesPresenter> {
        public boolean presenterLoaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * Held weakly because the callbacks live as long as the loader manager keeps them, which
         * can exceed the controller's lifetime.
         */
        public WeakReference<MessagesController> controllerRef = null;
        public WeakReference<MessagesPresenterBinder> binderRef = null;
        public Provider<DriverMessagesPresenter> presenterProvider = null;


        public MessagesLoaderCallbacks(Context context, MessagesController view, MessagesPresenterBinder binder, Provider<DriverMessagesPresenter> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(view);
            binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<DriverMessagesPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<DriverMessagesPresenter> loader, DriverMessagesPresenter presenter) {
            // Only the first delivery is applied; later ones to this callbacks object are ignored.
            if (!presenterLoaded) {
                MessagesPresenterBinder.setPresenter(binderRef.get(), presenter);
                MessagesController controller = controllerRef.get();
                controller.presenter = presenter;
                presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<DriverMessagesPresenter> loader) {
            if (binderRef.get() != null)
                MessagesPresenterBinder.setPresenter(binderRef.get(), null);

            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }

    /**
     * Plain field assignment that echoes the presenter back. Called with null on reset, and it
     * needs a non-null binder.
     */
    public static DriverMessagesPresenter setPresenter(MessagesPresenterBinder binder, DriverMessagesPresenter presenter) {
        binder.presenter = presenter;
        return presenter;
    }
}
