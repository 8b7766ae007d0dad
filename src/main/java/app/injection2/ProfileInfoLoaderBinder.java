/*
 * Keeps a DriverProfilePresenter in a loader of the activity's LoaderManager so it survives a
 * rebuilt ProfileInfoController, and hands it to both this binder and the controller. initialize
 * records the id and registers ProfileInfoLoaderCallbacks. The callbacks store the presenter in
 * both places on the first onLoadFinished. attachView and detachView reach it only after that,
 * destroy removes the loader by the recorded id, and onLoaderReset clears both references.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.DriverProfilePresenter;
import taxi.tap30.driver.ui.controller.ProfileInfoController;

public class ProfileInfoLoaderBinder implements ViewBinder<ProfileInfoController, Provider<DriverProfilePresenter>> {
    // loader id for this view
    public int loaderId;
    // view's presenter
    public DriverProfilePresenter presenter = null;

    /**
     * No effect while presenter is null, that is before delivery and after a loader reset.
     */
    @Override
    public void attachView(ProfileInfoController view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Resolves the framework LoaderManager through the controller's activity, making the loader
     * activity-scoped; fails if getActivity() returns null.
     */
    public final LoaderManager loaderManagerFor(ProfileInfoController screen) {
        return screen.getActivity().getLoaderManager();
    }

    /**
     * Static so the callbacks can assign through their weak binder reference; it returns the
     * stored value, which is null when called during reset.
     */
    public static DriverProfilePresenter setPresenter(ProfileInfoLoaderBinder binder, DriverProfilePresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * Because the LoaderManager retains this object beyond the controller's life, the context,
     * controller and binder are referenced weakly.
     */
    public static class ProfileInfoLoaderCallbacks implements LoaderManager.LoaderCallbacks<DriverProfilePresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<ProfileInfoController> controllerRef = null;
        // binder which holds this callbacks instance
        public WeakReference<ProfileInfoLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<DriverProfilePresenter> presenterProvider = null;

        public ProfileInfoLoaderCallbacks(Context appContext,
                                          ProfileInfoController screen,
                                          ProfileInfoLoaderBinder binder,
                                          Provider<DriverProfilePresenter> presenterProvider) {
            // The context here is the application context supplied by initialize, and it is what
            // onCreateLoader hands to the loader.
            this.appContextRef = new WeakReference<>(appContext);
            this.controllerRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * The LoaderManager calls this only when no loader is registered for the id; a loader kept
         * from an earlier initialize is reused.
         */
        @Override
        public Loader<DriverProfilePresenter> onCreateLoader(int id, Bundle args) {
            final PresenterLoader<DriverProfilePresenter> loader =
                    new PresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<DriverProfilePresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // Checked apart from the binder because the controller may have been collected while
            // the binder remains, or the other way round.
            if (null != controllerRef.get())
                controllerRef.get().presenter = null;
        }

        /**
         * The flag stops a callbacks instance from delivering twice when the same result is
         * reported again. Each initialize supplies a new instance with the flag false, so a
         * rebuilt controller still gets the retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<DriverProfilePresenter> loader, DriverProfilePresenter presenter) {
            // if presenter has not been delivered yet
            if (!presenterDelivered) {
                // deliver the reference to the binder
                setPresenter(binderRef.get(), presenter);
                // deliver the reference to the view
                controllerRef.get().presenter = presenter;
                // mark the flag that presenter has been delivered
                presenterDelivered = true;
            }
        }
    }

    @Override
    public void initialize(ProfileInfoController view) {

    }

    @Override
    public void initialize(ProfileInfoController view, Provider<DriverProfilePresenter> factory) {
        // Application context, because the loader can outlive the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // Kept for destroy, which uses 0 until initialize has run; after this it removes loader
        // 544.
        loaderId = 544;
        // If loader 544 already exists, initLoader reuses it with these callbacks and passes any
        // presenter it holds to onLoadFinished.
        this.loaderManagerFor(view)
                .initLoader(544, null, new ProfileInfoLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(ProfileInfoController view) {
        // loaderManagerFor goes through getActivity(), so without an activity there is no
        // teardown.
        if (view.getActivity() == null) {
            return;
        }
        // After a delivered presenter, destroying the loader calls onLoaderReset, which clears the
        // presenter from binder and controller.
        this.loaderManagerFor(view)
                .destroyLoader(loaderId);
    }
}
