package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import core.mvp.BasePresenter;
import app.presenter.TicketsPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.TicketHistoryController;

/**
 * Binds a TicketsPresenter to a TicketHistoryController using the platform android.app loader API.
 * initialize(controller, provider) saves loader id 548 and starts the loader with
 * TicketHistoryLoaderCallbacks, whose onCreateLoader builds a PresenterLoader from the provider.
 * The first completed load sets the presenter on this binder and on the controller. attachView and
 * detachView reach it only once it is non-null. destroy removes the loader by the saved id, which
 * makes the callbacks clear both references.
 */
public class TicketHistoryPresenterLoader implements ViewBinder<TicketHistoryController, Provider<TicketsPresenter>> {
    /**
     * Written by the provider-taking initialize and read by destroy; it stays 0 until that
     * initialize has run.
     */
    public int loaderId;
    public TicketsPresenter presenter;

    /**
     * Static setter for the callbacks; it returns the stored value, and null clears it.
     */
    public static TicketsPresenter setPresenter(TicketHistoryPresenterLoader ticketHistoryPresenterLoader, TicketsPresenter ticketsPresenter) {
        ticketHistoryPresenterLoader.presenter = ticketsPresenter;
        return ticketsPresenter;
    }

    public TicketHistoryPresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter ticketsPresenter = this.presenter;
        if (ticketsPresenter != null) {
            ticketsPresenter.onViewDetached();
        }
    }

    public final LoaderManager loaderManagerOf(TicketHistoryController ticketHistoryController) {
        // Uses the activity's platform LoaderManager, so the loader outlives the controller unless
        // destroy removes it.
        return ticketHistoryController.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(TicketHistoryController ticketHistoryController) {
        TicketsPresenter ticketsPresenter = this.presenter;
        if (ticketsPresenter != null) {
            ticketsPresenter.onViewAttached(ticketHistoryController);
        }
    }

    @Override
    public void destroy(TicketHistoryController ticketHistoryController) {
        // When the controller has no activity there is no manager to call, and the loader is left
        // as it is.
        if (ticketHistoryController.getActivity() != null) {
            loaderManagerOf(ticketHistoryController).destroyLoader(this.loaderId);
        }
    }

    /**
     * Does nothing; only the overload with a provider starts the loader.
     */
    @Override
    public void initialize(TicketHistoryController ticketHistoryController) {
    }

    @Override
    public void initialize(TicketHistoryController ticketHistoryController, Provider<TicketsPresenter> provider) {
        // The application context goes to the loader so the activity is not kept reachable through
        // it.
        Context applicationContext = ticketHistoryController.getActivity().getApplicationContext();
        this.loaderId = 548;
        // Id 548 is stored before use so destroy can later remove the same loader; an existing
        // loader with that id is reused with these callbacks.
        loaderManagerOf(ticketHistoryController).initLoader(this.loaderId, null, new TicketHistoryLoaderCallbacks(applicationContext, ticketHistoryController, this, provider));
    }

    /**
     * Holds the context, controller and binder through weak references so the manager's hold on
     * these callbacks does not keep them reachable.
     */
    public static class TicketHistoryLoaderCallbacks implements LoaderManager.LoaderCallbacks<TicketsPresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<TicketHistoryController> controllerRef = null;
        public Provider<TicketsPresenter> presenterProvider = null;
        public WeakReference<TicketHistoryPresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public TicketHistoryLoaderCallbacks(Context context, TicketHistoryController ticketHistoryController, TicketHistoryPresenterLoader ticketHistoryPresenterLoader, Provider<TicketsPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(ticketHistoryController);
            this.presenterOwnerRef = new WeakReference<>(ticketHistoryPresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<TicketsPresenter> onCreateLoader(int id, Bundle bundle) {
            // The id and bundle are ignored; the provider and the weakly held context are all the
            // loader gets.
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<TicketsPresenter> loader) {
            // Both referents are null-checked because either may have been collected by the time
            // of the reset.
            if (this.presenterOwnerRef.get() != null) {
                TicketHistoryPresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.controllerRef.get() != null) {
                this.controllerRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<TicketsPresenter> loader, TicketsPresenter ticketsPresenter) {
            // A delivery after the first one leaves the binder's and the controller's presenter
            // untouched.
            if (!this.presenterLoaded) {
                TicketHistoryPresenterLoader.setPresenter(this.presenterOwnerRef.get(), ticketsPresenter);
                this.controllerRef.get().presenter = ticketsPresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
