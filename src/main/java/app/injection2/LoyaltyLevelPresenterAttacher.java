package app.injection2;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import app.presenter.SplashPresenter;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

import taxi.tap30.driver.ui.controller.LoyaltyLevelController;

/**
 * Uses the framework android.app loader classes rather than androidx, and destroys its loader in
 * destroy.
 */
public class LoyaltyLevelPresenterAttacher implements ViewBinder<LoyaltyLevelController, Provider<SplashPresenter>> {

    public SplashPresenter presenter;
    /**
     * Kept so that destroy removes the same loader that initialize started.
     */
    public int loaderId;

    // ---  internal modifiers

    private SplashPresenter setPresenter(SplashPresenter presenter) {
        return this.presenter = presenter;
    }

    // ---  Bindings

    public final LoaderManager loaderManager(LoyaltyLevelController view) {
        // The activity's loader manager is used, so this needs an attached activity.
        return view.getActivity().getLoaderManager();
    }

    @Override
    public void initialize(LoyaltyLevelController view) {
    }

    @Override
    public void initialize(
            LoyaltyLevelController view,
            Provider<SplashPresenter> presenterProvider
    ) {

        Context context = ((Context) view.getActivity().getApplicationContext());
        // Loader id 537. If the activity's loader manager already holds it, the loader is reused
        // and its presenter is delivered again.
        loaderId = 537;
        loaderManager(view).initLoader(
                loaderId,
                null,
                new LoyaltyLevelLoaderCallbacks(context, view, this, presenterProvider)
        );
    }

    @Override
    public void attachView(LoyaltyLevelController view) {
        // No presenter has been delivered yet, so this does nothing.
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }


    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(LoyaltyLevelController view) {
        Activity activity = view.getActivity();
        // There is no activity to get a loader manager from, so nothing is destroyed.
        if (activity == null) {
            return;
        }
        loaderManager(view).destroyLoader(loaderId);

    }

    public static class LoyaltyLevelLoaderCallbacks implements LoaderManager.LoaderCallbacks<SplashPresenter> {

        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * These are weak references, so callbacks held by the loader manager do not keep the
         * controller or the attacher reachable.
         */
        public WeakReference<LoyaltyLevelController> controllerRef = null;
        public WeakReference<LoyaltyLevelPresenterAttacher> attacherRef = null;
        public Provider<SplashPresenter> presenterProvider = null;

        public LoyaltyLevelLoaderCallbacks(
                Context context,
                LoyaltyLevelController controller,
                LoyaltyLevelPresenterAttacher attacher,
                Provider<SplashPresenter> presenterProvider
        ) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(controller);
            this.attacherRef = new WeakReference<>(attacher);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<SplashPresenter> onCreateLoader(int i, Bundle bundle) {
            return new PresenterLoader<SplashPresenter>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<SplashPresenter> loader, SplashPresenter presenter) {
            // Only the first delivery to this callbacks instance is applied. Later ones are
            // ignored.
            if (!loaded) {
                attacherRef.get().setPresenter(presenter);
                controllerRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SplashPresenter> loader) {
            // Either referent may already have been collected, so each is checked before it is
            // cleared.
            if (attacherRef.get() != null) {
                attacherRef.get().setPresenter(null);
            }
            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }
}
