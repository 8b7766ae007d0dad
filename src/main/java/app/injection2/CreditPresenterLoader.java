/*
 * Keeps a CreditPresenter in a loader for the credit screen and forwards the view's attach and
 * detach calls to it. The initialize overload that takes a provider registers loader 501 on the
 * LoaderManager that the screen returns. Its callbacks build the loader from that provider. On the
 * first delivered result, they write the presenter into this object and into the screen's
 * presenter field, and a reset clears both fields again. The one-argument initialize and destroy
 * do nothing, and attachView and detachView have no effect until the first result arrives.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.CreditPresenter;
import taxi.tap30.driver.ui.controller.CreditScreen;
import javax.inject.Provider;

public class CreditPresenterLoader implements ViewBinder<CreditScreen, Provider<CreditPresenter>> {
    public CreditPresenter presenter;

    @Override
    public void initialize(CreditScreen controller) {

    }

    @Override
    public void initialize(CreditScreen controller, Provider<CreditPresenter> presenterProvider) {
        Context context = controller.getActivity().getApplicationContext();
        // The loader gets the application context rather than the activity, so the retained loader
        // does not hold the activity. initLoader reuses a loader already registered under 501
        // instead of creating a new one.
        getLoaderManager(controller).initLoader(501, null,
                new CreditLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void attachView(CreditScreen controller) {
        // presenter is null until onLoadFinished runs and null again after onLoaderReset, so a
        // view attached before the first delivery is not forwarded.
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void destroy(CreditScreen controller) {

    }

    /**
     * Gets the LoaderManager associated with the Controller.
     */
    @SuppressWarnings("deprecation")
    public final LoaderManager getLoaderManager(CreditScreen controller) {
        return controller.getLoaderManager();
    }

    public static CreditPresenter setPresenter(CreditPresenterLoader ref, CreditPresenter p) {
        ref.presenter = p;
        return p;
    }

    /**
     * After the Loader is constructed, it will call onLoadFinished on the LoaderCallbacks.
     * We set the presenter field here.
     */
    public static class CreditLoaderCallbacks implements LoaderManager.LoaderCallbacks<CreditPresenter> {

        // This boolean is used to ensure that we only consume the first loaded callback.
        public boolean loaded = false;
        /**
         * Weak references let the context, screen and owner be collected while the LoaderManager
         * still holds these callbacks.
         */
        public WeakReference<Context> contextRef = null;
        public WeakReference<CreditScreen> screenRef = null;
        public WeakReference<CreditPresenterLoader> ownerRef = null;
        public Provider<CreditPresenter> presenterProvider = null;

        public CreditLoaderCallbacks(Context context, CreditScreen controller,
                              CreditPresenterLoader presenterLoader,
                              Provider<CreditPresenter> controllerProvider) {
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(controller);
            ownerRef = new WeakReference<>(presenterLoader);
            this.presenterProvider = controllerProvider;
        }

        @Override
        public Loader<CreditPresenter> onCreateLoader(int id, Bundle args) {
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<CreditPresenter> loader) {

            // Clear the presenter in the owner and in the screen when the loader is reset.
            if (ownerRef.get() != null) {
                CreditPresenterLoader.setPresenter(ownerRef.get(), null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<CreditPresenter> loader, CreditPresenter presenter) {

            // Unlike onLoaderReset, this reads both weak references without a null check, so it
            // relies on the owner and the screen still being reachable. Later deliveries to this
            // callbacks object change nothing.
            if (!loaded) {  // to make sure we only consume the first-one.
                CreditPresenterLoader.setPresenter(ownerRef.get(), presenter);
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }
    }
}
