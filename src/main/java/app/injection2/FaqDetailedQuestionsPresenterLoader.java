/*
 * Retains a ReportPresenter for the FAQ detailed-questions controller through a framework loader
 * and forwards the controller's attach and detach to it. The one-argument initialize registers
 * loader 529 on the activity's LoaderManager with a provider that constructs a fresh
 * ReportPresenter. The overload that takes a provider does nothing. When the loader first
 * delivers, the presenter is kept in this object. A reset, such as the one destroy triggers
 * through destroyLoader, sets it back to null. Calls to attachView or detachView before delivery
 * have no effect.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.presenter.ReportPresenter;
import taxi.tap30.driver.ui.controller.FaqDetailedQuestionsController;
import javax.inject.Provider;

public class FaqDetailedQuestionsPresenterLoader implements ViewBinder<FaqDetailedQuestionsController, Provider<ReportPresenter>> {
    public ReportPresenter presenter;
    public int loaderId;

    @Override
    public void initialize(FaqDetailedQuestionsController controller) {
        Context context = controller.getActivity().getApplicationContext();
        // Kept in a field because destroy needs the same id. If another loader on this activity
        // already used 529, initLoader would reuse it instead of creating this one.
        loaderId = 529;
        getLoaderManager(controller).initLoader(loaderId, null,
                new FaqDetailedQuestionsLoaderCallbacks(context, controller, this, new FreshFaqDetailedQuestionsPresenterProvider()));
    }

    @Override
    public void initialize(FaqDetailedQuestionsController controller, Provider<ReportPresenter> presenterProvider) {

    }

    @Override
    public void attachView(FaqDetailedQuestionsController controller) {
        // presenter is null both before the first delivery and after a reset, so the view is
        // forwarded only while a loaded presenter is held.
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void destroy(FaqDetailedQuestionsController controller) {
        // Returns early when there is no activity, because getLoaderManager calls getActivity()
        // and would dereference null.
        if (controller.getActivity() == null) return;
        getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * Gets the LoaderManager of the Controller's activity.
     */
    public final LoaderManager getLoaderManager(FaqDetailedQuestionsController controller) {
        return controller.getActivity().getLoaderManager();
    }

    public static ReportPresenter setPresenter(FaqDetailedQuestionsPresenterLoader ref, ReportPresenter p) {
        ref.presenter = p;
        return p;
    }

    /**
     * After the Loader is constructed, it will call onLoadFinished on the LoaderCallbacks.
     * We set the presenter field here.
     */
    public static class FaqDetailedQuestionsLoaderCallbacks implements LoaderManager.LoaderCallbacks<ReportPresenter> {

        // This boolean is used to ensure that we only consume the first loaded callback.
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        /**
         * A weak reference, so the callbacks the LoaderManager keeps do not hold this owner in
         * memory; onLoaderReset checks it for null before use.
         */
        public WeakReference<FaqDetailedQuestionsPresenterLoader> presenterRef = null;
        public Provider<ReportPresenter> presenterProvider = null;

        public FaqDetailedQuestionsLoaderCallbacks(Context context, FaqDetailedQuestionsController controller,
                                            FaqDetailedQuestionsPresenterLoader presenterLoader,
                                            Provider<ReportPresenter> controllerProvider) {
            contextRef = new WeakReference<>(context);
            @SuppressWarnings("unused")
            WeakReference<FaqDetailedQuestionsController> controllerRef = new WeakReference<>(controller);
            presenterRef = new WeakReference<>(presenterLoader);
            this.presenterProvider = controllerProvider;
        }

        @Override
        public Loader<ReportPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<ReportPresenter> loader) {

            // Clear the owner's presenter when the loader is reset.
            if (presenterRef.get() != null) {
                FaqDetailedQuestionsPresenterLoader.setPresenter(presenterRef.get(), null);
            }
        }

        @Override
        public void onLoadFinished(Loader<ReportPresenter> loader, ReportPresenter presenter) {

            // The owner reference is read without a null check here, so the owner must still be
            // reachable when the first result arrives. Repeated deliveries change nothing.
            if (!loaded) {  // to make sure we only consume the first-one.
                FaqDetailedQuestionsPresenterLoader.setPresenter(presenterRef.get(), presenter);
                loaded = true;
            }
        }
    }

    public static class FreshFaqDetailedQuestionsPresenterProvider implements Provider<ReportPresenter> {
        @Override
        public ReportPresenter get() {
            return new ReportPresenter();
        }
    }
}
