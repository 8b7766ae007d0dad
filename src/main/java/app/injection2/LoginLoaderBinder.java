/*
 * Keeps a PhoneSignInPresenter for a LoginScreen in a loader of the screen's LoaderManager, so the
 * presenter survives the screen being rebuilt. initialize registers LoginLoaderCallbacks under a
 * fixed id. The callbacks build the loader from the injected provider and, on first delivery,
 * store the presenter in this binder and in the screen. attachView and detachView pass through to
 * it only once it has arrived. onLoaderReset clears it from both.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.injection2.ViewBinder;

import app.presenter.PhoneSignInPresenter;
import taxi.tap30.driver.ui.controller.LoginScreen;

public class LoginLoaderBinder implements ViewBinder<LoginScreen, Provider<PhoneSignInPresenter>> {
    // view's presenter
    public PhoneSignInPresenter presenter = null;

    /**
     * Has no effect before onLoadFinished stores a presenter, or after onLoaderReset clears it.
     */
    @Override
    public void attachView(LoginScreen view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Uses the androidx LoaderManager belonging to the screen, not to its activity.
     */
    public final LoaderManager loaderManagerFor(LoginScreen screen) {
        return screen.getLoaderManager();
    }

    /**
     * Static so the callbacks can set the field through their weak binder reference; it returns
     * the stored value, null when the reset path calls it.
     */
    public static PhoneSignInPresenter setPresenter(LoginLoaderBinder binder, PhoneSignInPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * Held by the LoaderManager, possibly longer than the screen, so every reference back to the
     * context, screen and binder is weak.
     */
    public static class LoginLoaderCallbacks implements LoaderManager.LoaderCallbacks<PhoneSignInPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<LoginScreen> screenRef = null;
        // binder which holds this callbacks instance
        public WeakReference<LoginLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<PhoneSignInPresenter> presenterProvider = null;

        public LoginLoaderCallbacks(Context appContext,
                                    LoginScreen screen,
                                    LoginLoaderBinder binder,
                                    Provider<PhoneSignInPresenter> presenterProvider) {
            // The context given here is the application context from initialize, which is what the
            // loader is built with.
            this.appContextRef = new WeakReference<>(appContext);
            this.screenRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Called only when no loader yet exists for id 506; a loader kept from an earlier
         * initialize is reused instead.
         */
        @Override
        public Loader<PhoneSignInPresenter> onCreateLoader(int id, Bundle args) {
            // The provider goes to the loader, and the loader's result reaches onLoadFinished as
            // the presenter.
            final MonthlyRevenuePresenterLoader<PhoneSignInPresenter> loader =
                    new MonthlyRevenuePresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<PhoneSignInPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // Guarded because the weak screen reference may already be cleared when the reset
            // comes.
            if (null != screenRef.get())
                screenRef.get().presenter = null;
        }

        /**
         * Delivery happens at most once per callbacks instance, even if the result is reported
         * again. A new instance is made on each initialize, so a rebuilt screen still gets the
         * retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<PhoneSignInPresenter> loader, PhoneSignInPresenter presenter) {
            // if presenter has not been delivered yet
            if (!presenterDelivered) {
                // deliver the reference to the binder
                setPresenter(binderRef.get(), presenter);
                // deliver the reference to the view
                screenRef.get().presenter = presenter;
                // mark the flag that presenter has been delivered
                presenterDelivered = true;
            }
        }
    }

    @Override
    public void initialize(LoginScreen view) {

    }

    @Override
    public void initialize(LoginScreen view, Provider<PhoneSignInPresenter> factory) {
        // Application context, so the loader does not keep the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // If a loader with id 506 exists, initLoader keeps it, attaches these callbacks and
        // redelivers any presenter it holds.
        this.loaderManagerFor(view)
                .initLoader(506, null, new LoginLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(LoginScreen view) {

    }
}
