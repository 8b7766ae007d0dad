/*
 * Binds the course-detail controller to a VideoStatusPresenter held in the activity's
 * LoaderManager under id 524. The two-argument initialize registers callbacks that build a
 * PresenterLoader from the given provider. When the loader delivers, the callbacks store the
 * presenter both here and on the controller's courseDetailPresenter field. attachView and
 * detachView forward to that presenter, and destroy removes the loader.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.presenter.VideoStatusPresenter;
import taxi.tap30.driver.ui.controller.CourseDetailController;

public class CourseDetailPresenterLoader implements ViewBinder<CourseDetailController, Provider<VideoStatusPresenter>> {

    public VideoStatusPresenter presenter;
    /**
     * Holds the id passed to initLoader so destroy removes the same loader; it must stay equal to
     * the literal in initialize.
     */
    public int loaderId;

    public final LoaderManager getLoaderManager(CourseDetailController controller) {
        // Goes through the controller's activity, so the controller must be attached to one or
        // getActivity() yields null here.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void initialize(CourseDetailController controller) {
    }

    @Override
    public void initialize(CourseDetailController controller, Provider<VideoStatusPresenter> providerCallback) {
        // The application context is used rather than the activity because a loader can outlive
        // the activity that started it.
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 524;

        // If a loader with id 524 already exists, LoaderManager reuses it, so the presenter
        // survives a configuration change instead of being rebuilt from the provider.
        getLoaderManager(controller)
                .initLoader(524, null, new CourseDetailLoaderCallbacks(context, controller, this, providerCallback));
    }

    @Override
    public void attachView(CourseDetailController controller) {
        // Stays a no-op until onLoadFinished has supplied a presenter.
        if (presenter != null) presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(CourseDetailController controller) {
        // With no activity there is no LoaderManager to reach, so nothing is destroyed.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }


    public static class CourseDetailLoaderCallbacks implements LoaderManager.LoaderCallbacks<VideoStatusPresenter> {

        /**
         * Makes sure the presenter is assigned only on the first delivery to this callbacks
         * instance.
         */
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;
        /**
         * Weak references keep these callbacks, which the loader manager holds, from keeping the
         * controller or binder alive.
         */
        public WeakReference<CourseDetailController> controllerRef = null;
        public WeakReference<CourseDetailPresenterLoader> binderRef = null;
        public Provider<VideoStatusPresenter> providerCallback = null;

        public CourseDetailLoaderCallbacks(Context context, CourseDetailController controller, CourseDetailPresenterLoader binder, Provider<VideoStatusPresenter> presenterProvider) {
            contextRef = new WeakReference<>(context);
            controllerRef = new WeakReference<>(controller);
            binderRef = new WeakReference<>(binder);
            providerCallback = presenterProvider;
        }

        @Override
        public Loader<VideoStatusPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            return new PresenterLoader<>(contextRef.get(), providerCallback);
        }

        @Override
        public void onLoadFinished(Loader<VideoStatusPresenter> loader, VideoStatusPresenter presenter) {
            //double check
            if (!loaded) {
                binderRef.get().presenter = presenter;
                controllerRef.get().courseDetailPresenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<VideoStatusPresenter> loader) {
            // Either referent may already be collected, hence the checks before clearing.
            if (binderRef.get() != null) binderRef.get().presenter = null;
            if (controllerRef.get() != null) controllerRef.get().courseDetailPresenter = null;
        }
    }
}
