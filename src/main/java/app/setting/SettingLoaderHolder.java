/*
 * Keeps a SettingPresenter across controller view changes by building it through an Android
 * framework Loader. initialize(view, provider) registers a loader with the activity's
 * LoaderManager under the fixed id 520. The loader callbacks wrap the provider in a
 * PresenterLoader and, on the first finished load, store the presenter both in this holder and on
 * the controller. attachView and detachView forward to that presenter only once it has arrived.
 * destroy removes the loader, and onLoaderReset clears both stored references.
 */
package app.setting;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import taxi.tap30.driver.feature.setting.main.SettingController;

/**
 * Helper class for PresenterLoader lifecycle management.
 */
public class SettingLoaderHolder implements ViewBinder<SettingController, Provider<SettingPresenter>> {

    // keep Loader Id
    public int loaderId;
    public SettingPresenter presenter;

    @Override
    public void attachView(SettingController view) {
        // The presenter stays null until onLoadFinished has run, so an attach before then does
        // nothing.
        if (this.presenter != null) this.presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (this.presenter != null) this.presenter.onViewDetached();
    }

    @Override
    public void destroy(SettingController view) {
        // Without an activity there is no LoaderManager to reach, so nothing is destroyed.
        if (view.getActivity() == null) return;
        getLoaderManager(view).destroyLoader(this.loaderId);
    }

    @Override
    public void initialize(SettingController view) {
    }

    @Override
    public void initialize(SettingController view, Provider<SettingPresenter> callback) {
        Context context = view.getActivity().getApplicationContext();
        // loaderId must equal the id passed to initLoader, because destroy uses it to remove that
        // same loader.
        this.loaderId = 520;
        getLoaderManager(view).initLoader(520, null, new PresenterLoaderCallbacks(context, view, this, callback));
    }

    /**
     * Requires view.getActivity() to be non-null; only destroy checks this before calling.
     */
    public final LoaderManager getLoaderManager(SettingController view) {
        return view.getActivity().getLoaderManager();
    }

    public static SettingPresenter setPresenter(SettingLoaderHolder holder, SettingPresenter p) {
        holder.presenter = p;
        return p;
    }

    /**
     * LoaderCallbacks Object of PresenterLoader
     */
    public static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SettingPresenter> {
        /**
         * Lets only the first onLoadFinished deliver a presenter; later deliveries to this
         * callbacks object are ignored.
         */
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<SettingController> controllerRef = null;
        public WeakReference<SettingLoaderHolder> hostRef = null;
        public Provider<SettingPresenter> callback = null;

        public PresenterLoaderCallbacks(Context context, SettingController controller, SettingLoaderHolder holder, Provider<SettingPresenter> callback) {
            contextRef = new WeakReference<Context>(context);
            controllerRef = new WeakReference<SettingController>(controller);
            hostRef = new WeakReference<>(holder);
            this.callback = callback;
        }

        @Override
        public Loader<SettingPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<SettingPresenter>(contextRef.get(), callback);
        }

        @Override
        public void onLoadFinished(Loader<SettingPresenter> loader, SettingPresenter data) {
            if (!loaded) {
                // The same presenter goes to the holder, for attach and detach forwarding, and
                // straight into the controller's field.
                SettingLoaderHolder.setPresenter(hostRef.get(), data);
                controllerRef.get().presenter = data;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SettingPresenter> loader) {
            // Each weak reference is read again and checked, since the holder or controller may
            // already be collected when the loader resets.
            if (hostRef.get() != null) {
               SettingLoaderHolder.setPresenter(hostRef.get(), null);
            }
            if (controllerRef.get() != null) {
                controllerRef.get().presenter = null;
            }
        }
    }

}
