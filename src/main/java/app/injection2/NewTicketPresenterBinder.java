/*
 * Loads the new ticket controller's TicketPresenter through a framework loader on the activity and
 * forwards attach and detach to it. initialize keeps the loader id and registers callbacks. The
 * first delivered presenter goes to this binder and the controller when each is still reachable;
 * destroy removes the loader, and the reset callback clears both references.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.PresenterLoader;
import app.injection2.ViewBinder;
import app.presenter.TicketPresenter;
import taxi.tap30.driver.ui.controller.NewTicketController;
import javax.inject.Provider;

public class NewTicketPresenterBinder implements ViewBinder<NewTicketController, Provider<TicketPresenter>> {
    public TicketPresenter presenter;
    /**
     * Kept from initialize so destroy can pass the same id to destroyLoader.
     */
    public int loaderId;

    @Override
    public void attachView(NewTicketController view) {
        // Attach calls before the first load result are not forwarded.
        if (presenter != null)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(NewTicketController controller) {
    }

    @Override
    public void initialize(NewTicketController controller, Provider<TicketPresenter> presenterProvider) {
        // Only the application context reaches the loader, so no activity reference is held by it.
        final Context context = controller.getActivity().getApplicationContext();
        // initLoader returns an existing loader when this id is already taken in the activity's
        // manager, so the value must stay distinct from other loaders there.
        loaderId = 541;
        getLoaderManager(controller).initLoader(loaderId, null, new NewTicketLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void destroy(NewTicketController view) {
        // Returns early when the controller has no activity, since getLoaderManager would
        // otherwise dereference null.
        if (view.getActivity() == null)
            return;
        // After this call the framework can deliver onLoaderReset, which clears the presenter held
        // by the binder and the controller.
        getLoaderManager(view).destroyLoader(loaderId);
    }

    public final LoaderManager getLoaderManager(NewTicketController view) {
        return view.getActivity().getLoaderManager();
    }

    public static class NewTicketLoaderCallbacks implements LoaderManager.LoaderCallbacks<TicketPresenter> {
        public boolean presenterLoaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * Weak references let the controller and binder be collected even while the loader manager
         * still holds these callbacks.
         */
        public WeakReference<NewTicketController> controllerRef = null;
        public WeakReference<NewTicketPresenterBinder> binderRef = null;
        public Provider<TicketPresenter> presenterProvider = null;


        public NewTicketLoaderCallbacks(Context context, NewTicketController view, NewTicketPresenterBinder binder, Provider<TicketPresenter> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(view);
            binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<TicketPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<TicketPresenter> loader, TicketPresenter presenter) {
            if (!presenterLoaded) {
                // Each target is written only if it is still reachable. The flag is set either
                // way, so a later delivery will not assign a presenter even when both targets were
                // already gone.
                NewTicketPresenterBinder binder = binderRef.get();
                if (binder != null)
                    NewTicketPresenterBinder.setPresenter(binder, presenter);
                NewTicketController controller = controllerRef.get();
                if (controller != null)
                    controller.presenter = presenter;
                presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<TicketPresenter> loader) {
            // A reset nulls the presenter wherever the binder or controller can still be reached.
            if (binderRef.get() != null)
                NewTicketPresenterBinder.setPresenter(binderRef.get(), null);

            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }

    /**
     * Writes the presenter into the binder and returns it. The binder argument must not be null.
     */
    public static TicketPresenter setPresenter(NewTicketPresenterBinder binder, TicketPresenter presenter) {
        binder.presenter = presenter;
        return presenter;
    }
}
