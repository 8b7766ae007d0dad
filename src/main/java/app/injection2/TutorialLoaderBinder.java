/*
 * Holds a TutorialCoursesPresenter in a loader of the activity's LoaderManager so it survives a
 * rebuilt TutorialController, and gives it to both this binder and the controller. initialize
 * records the id and registers TutorialLoaderCallbacks. The callbacks store the presenter in both
 * places on first delivery. attachView and detachView reach it only after that delivery. destroy
 * removes the loader by the recorded id, and onLoaderReset clears the presenter from both.
 */
package app.injection2;

import javax.inject.Provider;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.TutorialCoursesPresenter;
import taxi.tap30.driver.ui.controller.TutorialController;

public class TutorialLoaderBinder implements ViewBinder<TutorialController, Provider<TutorialCoursesPresenter>> {
    // loader id for this view
    public int loaderId;
    // view's presenter
    public TutorialCoursesPresenter presenter = null;

    /**
     * A no-op until onLoadFinished has stored a presenter, and again after onLoaderReset.
     */
    @Override
    public void attachView(TutorialController view) {
        if (null != presenter)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (null != presenter)
            presenter.onViewDetached();
    }

    /**
     * Gets the framework LoaderManager through the controller's activity, so the loader is
     * activity-scoped; getActivity() has to be non-null.
     */
    public final LoaderManager loaderManagerFor(TutorialController screen) {
        return screen.getActivity().getLoaderManager();
    }

    /**
     * Static so the callbacks can set the field through their weak binder reference; it returns
     * the stored value, null on reset.
     */
    public static TutorialCoursesPresenter setPresenter(TutorialLoaderBinder binder, TutorialCoursesPresenter presenter) {
        binder.presenter = presenter;
        return binder.presenter;
    }

    /**
     * The LoaderManager retains this object, possibly past the controller's life, so the context,
     * controller and binder are kept weakly.
     */
    public static class TutorialLoaderCallbacks implements LoaderManager.LoaderCallbacks<TutorialCoursesPresenter> {
        // flag if view's presenter has been delivered to the view
        public boolean presenterDelivered = false;
        // application's context reference
        public WeakReference<Context> appContextRef = null;
        // view's controller reference
        public WeakReference<TutorialController> controllerRef = null;
        // binder which holds this callbacks instance
        public WeakReference<TutorialLoaderBinder> binderRef = null;
        // provider function which creates/provides view's presenter
        public Provider<TutorialCoursesPresenter> presenterProvider = null;

        public TutorialLoaderCallbacks(Context appContext,
                                       TutorialController screen,
                                       TutorialLoaderBinder binder,
                                       Provider<TutorialCoursesPresenter> presenterProvider) {
            // The stored context is the application context from initialize, and it is what the
            // loader is built with.
            this.appContextRef = new WeakReference<>(appContext);
            this.controllerRef = new WeakReference<>(screen);
            this.binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        /**
         * Called only when no loader exists for the id; a loader surviving from an earlier
         * initialize is reused without calling this.
         */
        @Override
        public Loader<TutorialCoursesPresenter> onCreateLoader(int id, Bundle args) {
            final PresenterLoader<TutorialCoursesPresenter> loader =
                    new PresenterLoader<>(this.appContextRef.get(), this.presenterProvider);
            return loader;
        }

        @Override
        public void onLoaderReset(Loader<TutorialCoursesPresenter> loader) {
            // release binders reference to the presenter
            if (null != binderRef.get())
                setPresenter(binderRef.get(), null);

            // The controller reference is checked separately, since it may be cleared while the
            // binder is still alive.
            if (null != controllerRef.get())
                controllerRef.get().presenter = null;
        }

        /**
         * Each callbacks instance delivers at most once, even if the same result is reported
         * again. initialize creates a new instance each time, so a rebuilt controller still
         * receives the retained presenter.
         */
        @Override
        public void onLoadFinished(Loader<TutorialCoursesPresenter> loader, TutorialCoursesPresenter presenter) {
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
    public void initialize(TutorialController view) {

    }

    @Override
    public void initialize(TutorialController view, Provider<TutorialCoursesPresenter> factory) {
        // The application context is used because the loader can outlive the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        // Saved for destroy, which would use 0 if initialize never ran; after this destroy removes
        // loader 550.
        loaderId = 550;
        // If loader 550 already exists, initLoader reuses it with these callbacks and delivers any
        // presenter it holds.
        this.loaderManagerFor(view)
                .initLoader(550, null, new TutorialLoaderCallbacks(
                        appContext,
                        view,
                        this,
                        factory
                ));
    }

    @Override
    public void destroy(TutorialController view) {
        // loaderManagerFor needs the activity, so teardown is skipped when there is none.
        if (view.getActivity() == null) {
            return;
        }
        // Once a presenter has been delivered, destroying the loader calls onLoaderReset, which
        // drops it from binder and controller.
        this.loaderManagerFor(view)
                .destroyLoader(loaderId);
    }
}
