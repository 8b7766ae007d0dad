/*
 * Binds a ProfilePresenter to a ProfileScreen through the screen's own androidx LoaderManager
 * under loader ID 510. The loader callbacks create a MonthlyRevenuePresenterLoader from the
 * supplied Provider. On the first delivery they write the presenter into both the binder and the
 * screen, and a reset clears both. attachView and detachView forward to the presenter only while
 * it is set.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.ProfilePresenter;
import taxi.tap30.driver.ui.controller.ProfileScreen;

public class ProfileScreenBinder implements ViewBinder<ProfileScreen, Provider<ProfilePresenter>> {

    public ProfilePresenter presenter = null;

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void initialize(ProfileScreen target) {

    }

    @Override
    public void initialize(ProfileScreen target, Provider<ProfilePresenter> module) {
        Context context = target.getActivity().getApplicationContext();
        // Calling initLoader with ID 510 again reconnects to an existing loader instead of
        // building a new one, so a surviving presenter is delivered again.
        getLoaderManager(target).initLoader(510, null,
                new ProfileScreenBinder.ProfileLoaderCallbacks(context, target, this, module));
    }

    public final LoaderManager getLoaderManager(ProfileScreen target) {
        return target.getLoaderManager();
    }

    /**
     * Nothing is released here; the loader is left to the screen's LoaderManager.
     */
    @Override
    public void destroy(ProfileScreen target) {

    }

    @Override
    public void attachView(ProfileScreen target) {
        if (presenter != null) {
            presenter.onViewAttached(target);
        }
    }

    public static class ProfileLoaderCallbacks implements LoaderManager.LoaderCallbacks<ProfilePresenter> {

        // Only the first delivered presenter is bound.
        public boolean loaded = false;

        /**
         * Weak references let the screen, binder and context be collected while the loader still
         * holds these callbacks, so get() may then return null.
         */
        public WeakReference<Context> contextRef = null;

        public WeakReference<ProfileScreen> screenRef = null;

        public WeakReference<ProfileScreenBinder> binderRef = null;

        public Provider<ProfilePresenter> callback = null;

        public ProfileLoaderCallbacks(Context context, ProfileScreen screen, ProfileScreenBinder binder, Provider<ProfilePresenter> callback) {
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(screen);
            binderRef = new WeakReference<>(binder);
            this.callback = callback;
        }

        @Override
        public Loader<ProfilePresenter> onCreateLoader(int id, Bundle args) {
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), callback);
        }

        @Override
        public void onLoadFinished(Loader<ProfilePresenter> loader, ProfilePresenter mvpPresenter) {
            if (!loaded) {
                setPresenter(binderRef.get(), mvpPresenter);
                screenRef.get().presenter = mvpPresenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<ProfilePresenter> loader) {
            // Each reference is checked because either object may already be gone when the reset
            // arrives.
            if (binderRef.get() != null) {
                setPresenter(binderRef.get(), null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }

    }

    /**
     * Static setter the callbacks use to write the binder's presenter; it returns the value it
     * stored.
     */
    public static ProfilePresenter setPresenter(ProfileScreenBinder param, ProfilePresenter param2) {
        param.presenter = param2;
        return param2;
    }

}
