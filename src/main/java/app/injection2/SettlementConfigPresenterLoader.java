/*
 * Binds a SettlementPresenter to a SettlementConfigScreen through an androidx loader.
 * initialize(screen, provider) starts loader 514 with SettlementConfigLoaderCallbacks, which
 * create a MonthlyRevenuePresenterLoader from the provider. On the first finished load they set
 * the presenter on this binder and on the screen. attachView and detachView forward to the
 * presenter only while it is set. A loader reset nulls both references.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;
import app.injection2.MonthlyRevenuePresenterLoader;
import core.mvp.BasePresenter;
import app.presenter.SettlementPresenter;
import javax.inject.Provider;
import taxi.tap30.driver.ui.controller.SettlementConfigScreen;

public class SettlementConfigPresenterLoader implements ViewBinder<SettlementConfigScreen, Provider<SettlementPresenter>> {
    public SettlementPresenter presenter;

    /**
     * Static setter reached from the callbacks; it returns the stored value, and passing null
     * detaches the binder from its presenter.
     */
    public static SettlementPresenter setPresenter(SettlementConfigPresenterLoader settlementConfigPresenterLoader, SettlementPresenter settlementPresenter) {
        settlementConfigPresenterLoader.presenter = settlementPresenter;
        return settlementPresenter;
    }

    public SettlementConfigPresenterLoader() {
    }

    @Override
    public void detachView() {
        BasePresenter settlementPresenter = this.presenter;
        if (settlementPresenter != null) {
            settlementPresenter.onViewDetached();
        }
    }

    /**
     * The loader lives in the screen's own androidx LoaderManager.
     */
    public final LoaderManager loaderManagerOf(SettlementConfigScreen settlementConfigScreen) {
        return settlementConfigScreen.getLoaderManager();
    }

    @Override
    public void attachView(SettlementConfigScreen settlementConfigScreen) {
        BasePresenter settlementPresenter = this.presenter;
        if (settlementPresenter != null) {
            settlementPresenter.onViewAttached(settlementConfigScreen);
        }
    }

    /**
     * Does nothing; the loader is not destroyed by this binder.
     */
    @Override
    public void destroy(SettlementConfigScreen settlementConfigScreen) {
    }

    /**
     * No-op overload; only the provider-taking initialize starts loading.
     */
    @Override
    public void initialize(SettlementConfigScreen settlementConfigScreen) {
    }

    @Override
    public void initialize(SettlementConfigScreen settlementConfigScreen, Provider<SettlementPresenter> provider) {
        // The application context is handed to the loader so that the loader does not keep the
        // activity reachable.
        Context applicationContext = settlementConfigScreen.getActivity().getApplicationContext();
        LoaderManager loaderManagerOf = loaderManagerOf(settlementConfigScreen);
        LoaderManager loaderManager = loaderManagerOf;
        // The manager keys the loader by id 514: a second call with a loader already present
        // reuses it with these fresh callbacks rather than creating a new presenter.
        loaderManager.initLoader(514, null, new SettlementConfigLoaderCallbacks(applicationContext, settlementConfigScreen, this, provider));
    }

    /**
     * Weak references to context, screen and owner let those objects be collected even while the
     * manager still holds these callbacks; the provider stays strongly referenced.
     */
    public static class SettlementConfigLoaderCallbacks implements LoaderManager.LoaderCallbacks<SettlementPresenter> {
        public WeakReference<Context> contextRef = null;
        public WeakReference<SettlementConfigScreen> screenRef = null;
        public Provider<SettlementPresenter> presenterProvider = null;
        public WeakReference<SettlementConfigPresenterLoader> presenterOwnerRef = null;
        // The loaded presenter is handed over only once.
        public boolean presenterLoaded = false;

        public SettlementConfigLoaderCallbacks(Context context, SettlementConfigScreen settlementConfigScreen, SettlementConfigPresenterLoader settlementConfigPresenterLoader, Provider<SettlementPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.screenRef = new WeakReference<>(settlementConfigScreen);
            this.presenterOwnerRef = new WeakReference<>(settlementConfigPresenterLoader);
            this.presenterProvider = provider;
        }

        @Override
        public Loader<SettlementPresenter> onCreateLoader(int id, Bundle bundle) {
            // Ignores id and bundle and builds the loader from the provider and the weakly held
            // context.
            return new MonthlyRevenuePresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<SettlementPresenter> loader) {
            // Null checks are needed because the binder or screen may already be collected when
            // the manager resets the loader.
            if (this.presenterOwnerRef.get() != null) {
                SettlementConfigPresenterLoader.setPresenter(this.presenterOwnerRef.get(), null);
            }
            if (this.screenRef.get() != null) {
                this.screenRef.get().presenter = null;
            }
        }

        @Override
        public void onLoadFinished(Loader<SettlementPresenter> loader, SettlementPresenter settlementPresenter) {
            // After the first delivery sets the flag, further results passed to this callbacks
            // object change neither the binder nor the screen.
            if (!this.presenterLoaded) {
                SettlementConfigPresenterLoader.setPresenter(this.presenterOwnerRef.get(), settlementPresenter);
                this.screenRef.get().presenter = settlementPresenter;
                this.presenterLoaded = true;
            }
        }
    }
}
