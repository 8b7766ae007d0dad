/*
 * Connects a SettlementPresenter2 to a RevenueScreen using the screen's androidx LoaderManager and
 * loader ID 513. initialize registers callbacks that build a MonthlyRevenuePresenterLoader around
 * the given Provider. The first presenter delivered is stored in the binder and in the screen, and
 * a loader reset nulls both. attachView and detachView reach the presenter only when one is
 * stored.
 */
package app.injection2;

import javax.inject.Provider;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.presenter.SettlementPresenter2;
import taxi.tap30.driver.ui.controller.RevenueScreen;

public class RevenueScreenBinder implements ViewBinder<RevenueScreen, Provider<SettlementPresenter2>> {

    /**
     * Stays null between construction and the first delivery, so an attachView call before then
     * has no effect.
     */
    public SettlementPresenter2 presenter = null;

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void initialize(RevenueScreen target) {

    }

    @Override
    public void initialize(RevenueScreen target, Provider<SettlementPresenter2> module) {
        // Only the application context goes to the callbacks, which keeps the activity out of the
        // loader's references.
        Context context = target.getActivity().getApplicationContext();
        getLoaderManager(target).initLoader(513, null,
                new RevenueScreenBinder.RevenueLoaderCallbacks(context, target, this, module));
    }

    public final LoaderManager getLoaderManager(RevenueScreen target) {
        return target.getLoaderManager();
    }

    @Override
    public void destroy(RevenueScreen target) {

    }

    @Override
    public void attachView(RevenueScreen target) {
        if (presenter != null) {
            presenter.onViewAttached(target);
        }
    }

    public static class RevenueLoaderCallbacks implements LoaderManager.LoaderCallbacks<SettlementPresenter2> {

        // Only the first delivered presenter is bound.
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;

        public WeakReference<RevenueScreen> screenRef = null;

        public WeakReference<RevenueScreenBinder> binderRef = null;

        public Provider<SettlementPresenter2> callback = null;

        public RevenueLoaderCallbacks(Context context, RevenueScreen screen, RevenueScreenBinder binder, Provider<SettlementPresenter2> callback) {
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(screen);
            binderRef = new WeakReference<>(binder);
            this.callback = callback;
        }

        @Override
        public Loader<SettlementPresenter2> onCreateLoader(int id, Bundle args) {
            // The context is read through its weak reference at creation time and may be null if
            // it has been collected.
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), callback);
        }

        @Override
        public void onLoadFinished(Loader<SettlementPresenter2> loader, SettlementPresenter2 mvpPresenter) {
            // The flag makes binding happen once per callbacks object; any repeated delivery, of
            // the same or another presenter, is dropped.
            if (!loaded) {
                setPresenter(binderRef.get(), mvpPresenter);
                screenRef.get().presenter = mvpPresenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SettlementPresenter2> loader) {
            if (binderRef.get() != null) {
                setPresenter(binderRef.get(), null);
            }
            if (screenRef.get() != null) {
                screenRef.get().presenter = null;
            }
        }

    }

    /**
     * Shared setter for the binder's presenter field, called with the delivered presenter on load
     * and with null on reset; it returns its argument.
     */
    public static SettlementPresenter2 setPresenter(RevenueScreenBinder param, SettlementPresenter2 param2) {
        param.presenter = param2;
        return param2;
    }

}
