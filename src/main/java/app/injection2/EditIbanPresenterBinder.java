/*
 * Creates the edit IBAN screen's SettlementPresenter3 through an androidx loader and relays view
 * attach and detach to it. initialize registers loader callbacks. When the loader delivers, the
 * callbacks store the presenter in both this binder and the screen, and a loader reset clears
 * both.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.injection2.MonthlyRevenuePresenterLoader;
import app.injection2.ViewBinder;
import app.presenter.SettlementPresenter3;
import taxi.tap30.driver.ui.controller.EditIbanScreen;
import javax.inject.Provider;

public class EditIbanPresenterBinder implements ViewBinder<EditIbanScreen, Provider<SettlementPresenter3>> {
    /**
     * Written only through setPresenter. It is null before the first delivery and again after a
     * reset.
     */
    public SettlementPresenter3 presenter;

    @Override
    public void attachView(EditIbanScreen view) {
        // Until the loader delivers, attach calls are dropped because presenter is still null.
        if (presenter != null)
            presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null)
            presenter.onViewDetached();
    }

    @Override
    public void initialize(EditIbanScreen controller) {
    }

    @Override
    public void initialize(EditIbanScreen controller, Provider<SettlementPresenter3> presenterProvider) {
        // The application context, not the activity, is passed to the loader, because the
        // LoaderManager may keep the loader past one activity instance.
        final Context context = controller.getActivity().getApplicationContext();

        LoaderManager loaderManager = getLoaderManager(controller);
        // initLoader reuses any loader already registered under this id, so the id must not clash
        // with other loaders in the same manager.
        int loaderId = 504;
        loaderManager.initLoader(loaderId, null, new EditIbanLoaderCallbacks(context, controller, this, presenterProvider));
    }

    @Override
    public void destroy(EditIbanScreen view) {
    }

    public final LoaderManager getLoaderManager(EditIbanScreen view) {
        // Uses the screen's own androidx LoaderManager, unlike the other binders here, which reach
        // the framework LoaderManager through the activity.
        return view.getLoaderManager();
    }

    public static class EditIbanLoaderCallbacks implements LoaderManager.LoaderCallbacks<SettlementPresenter3> {
        public boolean presenterLoaded = false;
        /**
         * These are weak references because the loader manager holds these callbacks, so the
         * callbacks do not keep the screen or binder alive.
         */
        public WeakReference<Context> contextRef = null;
        public WeakReference<EditIbanScreen> screenRef = null;
        public WeakReference<EditIbanPresenterBinder> binderRef = null;
        public Provider<SettlementPresenter3> presenterProvider = null;


        public EditIbanLoaderCallbacks(Context context, EditIbanScreen view, EditIbanPresenterBinder binder, Provider<SettlementPresenter3> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(view);
            binderRef = new WeakReference<>(binder);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<SettlementPresenter3> onCreateLoader(int id, Bundle args) {
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<SettlementPresenter3> loader, SettlementPresenter3 presenter) {
            // The flag keeps a repeated delivery to this callbacks object from overwriting the
            // presenter already handed out.
            if (!presenterLoaded) {
                EditIbanPresenterBinder.setPresenter(binderRef.get(), presenter);
                EditIbanScreen screen = screenRef.get();
                screen.presenter = presenter;
                presenterLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SettlementPresenter3> loader) {
            if (binderRef.get() != null)
                EditIbanPresenterBinder.setPresenter(binderRef.get(), null);

            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }
    }

    /**
     * Returns the presenter it stored, which may be null on reset. The binder argument must be
     * non-null.
     */
    public static SettlementPresenter3 setPresenter(EditIbanPresenterBinder binder, SettlementPresenter3 presenter) {
        binder.presenter = presenter;
        return presenter;
    }
}
