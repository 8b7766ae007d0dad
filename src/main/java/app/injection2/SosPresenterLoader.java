/*
 * Binds a DefaultViewStatePresenter to an SOSController through the platform android.app loader
 * API. initialize(controller, provider) records loader id 545 and starts the loader with
 * SosLoaderCallbacks, whose onCreateLoader wraps the provider in a PresenterLoader. The first
 * finished load stores the presenter in this binder and in the controller's presenter field.
 * attachView and detachView forward to it only once set. destroy removes the loader by the
 * recorded id.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import core.mvp.BasePresenter;
import app.presenter.DefaultViewStatePresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.SOSController;

public class SosPresenterLoader implements ViewBinder<SOSController, Provider<DefaultViewStatePresenter>> {
    /**
     * Set only by the provider-taking initialize and read by destroy; it is 0 until initialize has
     * run.
     */
    public int loaderId;
    public DefaultViewStatePresenter presenter;

    /**
     * Static setter the callbacks use; it returns its argument, and null clears the presenter.
     */
    public static DefaultViewStatePresenter setPresenter(SosPresenterLoader sosPresenterLoader, DefaultViewStatePresenter defaultViewStatePresenter) {
        sosPresenterLoader.presenter = defaultViewStatePresenter;
        return defaultViewStatePresenter;
    }

    public SosPresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter defaultViewStatePresenter = this.presenter;
        if (defaultViewStatePresenter != null) {
            defaultViewStatePresenter.onViewDetached();
        }
    }

    public final LoaderManager loaderManagerOf(SOSController sosController) {
        // The hosting activity's platform LoaderManager is used, so the loader is scoped to the
        // activity rather than to the controller, and destroy removes it explicitly by id.
        return sosController.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(SOSController sosController) {
        BasePresenter defaultViewStatePresenter = this.presenter;
        if (defaultViewStatePresenter != null) {
            defaultViewStatePresenter.onViewAttached(sosController);
        }
    }

    @Override
    public void destroy(SOSController sosController) {
        // Without an attached activity there is no manager to reach, so nothing is destroyed;
        // otherwise destroying the loader lets the manager reset it, which clears both presenter
        // fields in onLoaderReset.
        if (sosController.getActivity() != null) {
            loaderManagerOf(sosController).destroyLoader(this.loaderId);
        }
    }

    /**
     * This overload does nothing; loading starts only in the overload that takes a provider.
     */
    @Override
    public void initialize(SOSController sosController) {
    }

    @Override
    public void initialize(SOSController sosController, Provider<DefaultViewStatePresenter> provider) {
        // The loader receives the application context so it does not hold on to the activity.
        Context applicationContext = sosController.getActivity().getApplicationContext();
        this.loaderId = 545;
        // The same id is stored first so that destroy later targets this loader; if the manager
        // already has loader 545, it is reused with these new callbacks.
        loaderManagerOf(sosController).initLoader(this.loaderId, null, new SosLoaderCallbacks(applicationContext, sosController, this, provider));
    }

    /**
     * The context, controller and owning binder are held weakly so callbacks retained by the
     * activity's manager do not keep them reachable.
     */
    public static class SosLoaderCallbacks implements LoaderManager.LoaderCallbacks<DefaultViewStatePresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<SOSController> controllerRef = null;
        public Provider<DefaultViewStatePresenter> presenterProvider = null;
        public WeakReference<SosPresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public SosLoaderCallbacks(Context context, SOSController sosController, SosPresenterLoader sosPresenterLoader, Provider<DefaultViewStatePresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(sosController);
            this.presenterOwnerRef = new WeakReference<>(sosPresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<DefaultViewStatePresenter> onCreateLoader(int id, Bundle bundle) {
            // A PresenterLoader is built from the provider and the weakly held context; the id and
            // bundle are unused.
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<DefaultViewStatePresenter> loader) {
            // The binder and controller may already be collected when the reset arrives, so each
            // is checked before it is cleared.
            if (this.presenterOwnerRef.get() != null) {
                SosPresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.controllerRef.get() != null) {
                this.controllerRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<DefaultViewStatePresenter> loader, DefaultViewStatePresenter defaultViewStatePresenter) {
            // Only the first result is applied; later results delivered to this callbacks object
            // are dropped.
            if (!this.presenterLoaded) {
                SosPresenterLoader.setPresenter(this.presenterOwnerRef.get(), defaultViewStatePresenter);
                this.controllerRef.get().presenter = defaultViewStatePresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
