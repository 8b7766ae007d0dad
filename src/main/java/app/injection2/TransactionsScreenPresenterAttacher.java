/*
 * Connects a TransactionsScreen to a CreditHistoryPresenter kept by an androidx loader.
 * initialize(view, provider) registers TransactionsLoaderCallbacks on the screen's LoaderManager
 * under a fixed id; the callbacks build a MonthlyRevenuePresenterLoader from the provider and, on
 * the first finished load, store the presenter in this binder and in the screen. Until then
 * attachView and detachView do nothing, and a loader reset returns both copies to null.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.injection2.ViewBinder;
import app.injection2.MonthlyRevenuePresenterLoader;
import app.presenter.CreditHistoryPresenter;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

import taxi.tap30.driver.ui.controller.TransactionsScreen;

public class TransactionsScreenPresenterAttacher implements ViewBinder<TransactionsScreen, Provider<CreditHistoryPresenter>> {

    /**
     * Null until the loader delivers a presenter, and null again after a reset.
     */
    public CreditHistoryPresenter presenter;

    // ---  internal modifiers

    private CreditHistoryPresenter setPresenter(CreditHistoryPresenter presenter) {
        // Called only from the nested callbacks class, which Java allows for private members of
        // the outer class.
        return this.presenter = presenter;
    }

    // ---  Bindings

    public final LoaderManager loaderManager(TransactionsScreen view) {
        // The loader is scoped to the screen's own LoaderManager, not the activity's.
        return view.getLoaderManager();
    }

    @Override
    public void initialize(TransactionsScreen view) {
    }

    @Override
    public void initialize(
            TransactionsScreen view,
            Provider<CreditHistoryPresenter> presenterProvider
    ) {
        // The application context goes to the loader, so the loader does not reference the
        // activity.
        Context context = ((Context) view.getActivity().getApplicationContext());
        loaderManager(view).initLoader(
                517,
                null,
                new TransactionsScreenPresenterAttacher.TransactionsLoaderCallbacks(context, view, this, presenterProvider)
        );
    }

    @Override
    public void attachView(TransactionsScreen view) {
        // Skipped while no presenter has arrived, so an early attach is not replayed once it does.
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
    public void destroy(TransactionsScreen view) {

    }

    public static class TransactionsLoaderCallbacks implements LoaderManager.LoaderCallbacks<CreditHistoryPresenter> {

        public boolean loaded = false;
        /**
         * Weak references let the screen, binder and context be collected while the loader manager
         * still holds these callbacks.
         */
        public WeakReference<Context> contextRef = null;
        public WeakReference<TransactionsScreen> screenRef = null;
        public WeakReference<TransactionsScreenPresenterAttacher> attacherRef = null;
        public Provider<CreditHistoryPresenter> presenterProvider = null;

        public TransactionsLoaderCallbacks(
                Context context,
                TransactionsScreen screen,
                TransactionsScreenPresenterAttacher attacher,
                Provider<CreditHistoryPresenter> presenterProvider
        ) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(screen);
            this.attacherRef = new WeakReference<>(attacher);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<CreditHistoryPresenter> onCreateLoader(int i, Bundle bundle) {
            return new MonthlyRevenuePresenterLoader<CreditHistoryPresenter>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<CreditHistoryPresenter> loader, CreditHistoryPresenter presenter) {
            // The loaded flag makes this instance store only its first result; any later delivery
            // is ignored.
            if (!loaded) {
                attacherRef.get().setPresenter(presenter);
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<CreditHistoryPresenter> loader) {
            // Null checks are needed because either weakly held object may already be gone.
            if (attacherRef.get() != null) {
                attacherRef.get().setPresenter(null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }
    }
}
