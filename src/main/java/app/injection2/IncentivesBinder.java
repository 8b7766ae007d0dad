/*
 * Binds an IncentivesController to a SecondaryPresenter that is kept by a loader in the activity's
 * framework LoaderManager. Unlike the provider-taking variant, the single-argument initialize does
 * the work: it registers loader 534 with its own IncentivesPresenterProvider. The callbacks hand
 * the first delivered presenter only to this binder, not to the controller, and attachView and
 * detachView forward to it once it is set. destroy removes the loader by the stored id, and a
 * reset clears the binder's presenter.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.SecondaryPresenter;
import taxi.tap30.driver.ui.controller.IncentivesController;

public class IncentivesBinder implements ViewBinder<IncentivesController, Provider<SecondaryPresenter>> {
    /**
     * 0 until initialize stores 534; destroy uses this value.
     */
    public int loaderId;
    /**
     * Null before the first load and after a reset, during which attachView and detachView do
     * nothing.
     */
    public SecondaryPresenter presenter;

    public static SecondaryPresenter setPresenter(IncentivesBinder binder, SecondaryPresenter secondaryPresenter) {
        binder.presenter = secondaryPresenter;
        return secondaryPresenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }

    /**
     * Needs the controller to be attached to an activity; only destroy checks for this.
     */
    public final LoaderManager getLoaderManager20(IncentivesController incentivesController) {
        return incentivesController.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(IncentivesController incentivesController) {
        if (this.presenter != null) {
            this.presenter.onViewAttached(incentivesController);
        }
    }

    @Override
    public void destroy(IncentivesController incentivesController) {
        // Skips loader removal when the controller has no activity left.
        if (incentivesController.getActivity() != null) {
            getLoaderManager20(incentivesController).destroyLoader(this.loaderId);
        }
    }

    @Override
    public void initialize(IncentivesController incentivesController) {
        Context applicationContext = incentivesController.getActivity().getApplicationContext();
        // Kept equal to the id passed to initLoader so that destroy finds the same loader.
        this.loaderId = 534;
        // The Provider is created here rather than injected; an existing loader 534 is reused with
        // these callbacks.
        getLoaderManager20(incentivesController).initLoader(534, null, new IncentivesLoaderCallbacks(applicationContext, incentivesController, this, new IncentivesPresenterProvider()));
    }

    /**
     * Empty: a Provider passed from outside is ignored, and the self-built one above is used
     * instead.
     */
    @Override
    public void initialize(IncentivesController incentivesController, Provider<SecondaryPresenter> provider) {
    }

    /**
     * Each get() returns a new SecondaryPresenter with no arguments.
     */
    public static class IncentivesPresenterProvider implements Provider<SecondaryPresenter> {
        public IncentivesPresenterProvider() {
        }

        @Override
        public SecondaryPresenter get() {
            return new SecondaryPresenter();
        }
    }

    /**
     * Same flow as the other binders, except that only the binder, and never the controller,
     * receives the presenter.
     */
    public static class IncentivesLoaderCallbacks implements LoaderManager.LoaderCallbacks<SecondaryPresenter> {
        public WeakReference<Context> contextRef = null;
        public boolean presenterLoaded = false;
        public Provider<SecondaryPresenter> presenterProvider = null;
        public WeakReference<IncentivesBinder> binderRef = null;
        public IncentivesLoaderCallbacks(Context context, IncentivesController incentivesController, IncentivesBinder incentivesBinder, Provider<SecondaryPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            // The controller reference is created but not kept.
            new WeakReference<>(incentivesController);
            // Weak so the loader does not keep the binder alive; get() may then return null.
            this.binderRef = new WeakReference<>(incentivesBinder);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<SecondaryPresenter> onCreateLoader(int i, Bundle bundle) {
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<SecondaryPresenter> loader, SecondaryPresenter secondaryPresenter) {
            // Only the first delivered presenter is handed over.
            if (!this.presenterLoaded) {
                // The presenterLoaded flag limits the handover to one per callbacks object, so
                // redeliveries are ignored.
                IncentivesBinder.setPresenter(this.binderRef.get(), secondaryPresenter);
                this.presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SecondaryPresenter> loader) {
            // Clears the binder's presenter only if the binder is still reachable.
            if (this.binderRef.get() != null) {
                IncentivesBinder.setPresenter(this.binderRef.get(), null);
            }
        }
    }
}
