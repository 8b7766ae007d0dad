/*
 * Retains a MessageCountPresenter for a TabMessagesFragment inside an androidx Loader registered
 * as 508 on the fragment's LoaderManager. The two-argument initialize starts or reconnects that
 * loader. PresenterLoaderCallbacks then builds the loader from the provider and, on the first
 * delivery, stores the presenter in this binder and in the fragment. attachView and detachView
 * forward to the stored presenter and are no-ops before delivery.
 */
package app.messages;

import android.content.Context;

import core.mvp.BasePresenter;

import app.injection2.MonthlyRevenuePresenterLoader;

import java.lang.ref.WeakReference;
import javax.inject.Provider;

public class ContactPresenterLoader implements app.injection2.ViewBinder<app.messages.TabMessagesFragment, Provider<app.presenter.MessageCountPresenter>> {
    public app.presenter.MessageCountPresenter presenter;
    
    public ContactPresenterLoader() {
        super();
    }
    
    /**
     * Does nothing; only the overload that takes a provider starts the loader.
     */
    @java.lang.Override
    public void initialize(@org.jetbrains.annotations.NotNull
    app.messages.TabMessagesFragment view) {
    }
    
    @java.lang.Override
    public void initialize(@org.jetbrains.annotations.NotNull
    app.messages.TabMessagesFragment view, @org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageCountPresenter> callback) {
        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        Context applicationContext = view.getActivity().getApplicationContext();
        // Id 508 keys the loader within this fragment's LoaderManager. If a loader with that id
        // already exists, it is kept and only the callbacks are replaced, which lets the presenter
        // persist across fragment recreation.
        getLoaderManager(view).initLoader(508, null, new PresenterLoaderCallbacks(applicationContext, view, this, callback));
    }
    
    public final androidx.loader.app.LoaderManager getLoaderManager(app.messages.TabMessagesFragment fragment) {
        return fragment.getLoaderManager();
    }
    
    @java.lang.Override
    public void attachView(@org.jetbrains.annotations.NotNull
    app.messages.TabMessagesFragment view) {
        app.presenter.MessageCountPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }
    
    @java.lang.Override
    public void detachView() {
        // Detaching is a no-op when no presenter has been delivered yet.
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.onViewDetached();
        }
    }
    
    @java.lang.Override
    public void destroy(@org.jetbrains.annotations.NotNull
    app.messages.TabMessagesFragment view) {
    }
    
    /**
     * Loader callbacks that hold weak references to the context, fragment and binder, so a pending
     * loader does not keep them from being collected.
     */
    public static class PresenterLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<app.presenter.MessageCountPresenter> {
        /**
         * Guards onLoadFinished so the presenter is written into the binder and the fragment once
         * per callbacks instance.
         */
        public boolean loaded = false;
        public java.lang.ref.WeakReference<android.content.Context> contextRef = null;
        public java.lang.ref.WeakReference<app.messages.TabMessagesFragment> viewRef = null;
        public java.lang.ref.WeakReference<app.messages.ContactPresenterLoader> presenterLoaderRef = null;
        public Provider<app.presenter.MessageCountPresenter> callback = null;
        
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public androidx.loader.content.Loader<app.presenter.MessageCountPresenter> onCreateLoader(int loaderId, @org.jetbrains.annotations.Nullable
        android.os.Bundle args) {
            // Ignores loaderId and args; the loader gets the stored context and provider.
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), callback);
        }
        
        @java.lang.Override
        public void onLoadFinished(@org.jetbrains.annotations.NotNull
        androidx.loader.content.Loader<app.presenter.MessageCountPresenter> loader, @org.jetbrains.annotations.NotNull
        app.presenter.MessageCountPresenter data) {
            if (!loaded) {
                presenterLoaderRef.get().presenter = data;
                viewRef.get().presenter = data;
                loaded = true;
            }
        }
        
        @java.lang.Override
        public void onLoaderReset(@org.jetbrains.annotations.NotNull
        androidx.loader.content.Loader<app.presenter.MessageCountPresenter> loader) {
            // Each target is checked before clearing because either one may already have been
            // collected.
            if (presenterLoaderRef.get() != null) {
                presenterLoaderRef.get().presenter = null;
            }
            if (viewRef.get() != null) {
                viewRef.get().presenter = null;
            }
        }
        
        public PresenterLoaderCallbacks(@org.jetbrains.annotations.Nullable
        android.content.Context context, @org.jetbrains.annotations.NotNull
        app.messages.TabMessagesFragment view, @org.jetbrains.annotations.NotNull
        app.messages.ContactPresenterLoader presenterLoader, @org.jetbrains.annotations.NotNull
        Provider<app.presenter.MessageCountPresenter> callback) {
            super();
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(view);
            presenterLoaderRef = new WeakReference<>(presenterLoader);
            this.callback = callback;
        }
    }
}
