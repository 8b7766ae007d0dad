/*
 * Keeps a MessageListPresenter for a MessageListFragment inside an androidx Loader, so the
 * presenter outlives the fragment instance that asked for it. initialize(view, callback) registers
 * loader 507 with the fragment's LoaderManager. When the loader, built from the injected provider,
 * delivers its result, PresenterLoaderCallbacks writes the presenter into both this binder and the
 * fragment. attachView and detachView then forward to that presenter and do nothing until one has
 * been delivered.
 */
package app.messages;

import android.content.Context;

import core.mvp.BasePresenter;

import app.injection2.MonthlyRevenuePresenterLoader;

import java.lang.ref.WeakReference;
import javax.inject.Provider;

public class ChatPresenterLoader implements app.injection2.ViewBinder<app.messages.MessageListFragment, Provider<app.presenter.MessageListPresenter>> {
    public app.presenter.MessageListPresenter presenter;
    
    public ChatPresenterLoader() {
        super();
    }
    
    /**
     * Empty; the overload that takes the provider does the work.
     */
    @java.lang.Override
    public void initialize(@org.jetbrains.annotations.NotNull
    app.messages.MessageListFragment view) {
    }
    
    @java.lang.Override
    public void initialize(@org.jetbrains.annotations.NotNull
    app.messages.MessageListFragment view, @org.jetbrains.annotations.NotNull
    Provider<app.presenter.MessageListPresenter> callback) {
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        Context applicationContext = view.getActivity().getApplicationContext();
        // initLoader reuses a loader already registered under 507 in this LoaderManager and swaps
        // in the new callbacks, so a recreated fragment gets the existing presenter instead of a
        // fresh one.
        getLoaderManager(view).initLoader(507, null, new PresenterLoaderCallbacks(applicationContext, view, this, callback));
    }
    
    public final androidx.loader.app.LoaderManager getLoaderManager(app.messages.MessageListFragment fragment) {
        return fragment.getLoaderManager();
    }
    
    @java.lang.Override
    public void attachView(@org.jetbrains.annotations.NotNull
    app.messages.MessageListFragment view) {
        // presenter stays null until onLoadFinished assigns it, so attaching before delivery does
        // nothing.
        app.presenter.MessageListPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }
    
    @java.lang.Override
    public void detachView() {
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.onViewDetached();
        }
    }
    
    @java.lang.Override
    public void destroy(@org.jetbrains.annotations.NotNull
    app.messages.MessageListFragment view) {
    }
    
    /**
     * Bridges loader events to the binder and the fragment. All three targets are held through
     * weak references, so these callbacks do not keep the context, fragment or binder reachable.
     */
    public static class PresenterLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<app.presenter.MessageListPresenter> {
        /**
         * Set after the first delivery, so later onLoadFinished calls on this callbacks object
         * leave the presenter already assigned untouched.
         */
        public boolean loaded = false;
        public java.lang.ref.WeakReference<android.content.Context> contextRef = null;
        public java.lang.ref.WeakReference<app.messages.MessageListFragment> viewRef = null;
        public java.lang.ref.WeakReference<app.messages.ChatPresenterLoader> presenterLoaderRef = null;
        public Provider<app.presenter.MessageListPresenter> callback = null;
        
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public androidx.loader.content.Loader<app.presenter.MessageListPresenter> onCreateLoader(int loaderId, @org.jetbrains.annotations.Nullable
        android.os.Bundle args) {
            // Passes the stored context and provider straight to the loader; loaderId and args are
            // not used.
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(), callback);
        }
        
        @java.lang.Override
        public void onLoadFinished(@org.jetbrains.annotations.NotNull
        androidx.loader.content.Loader<app.presenter.MessageListPresenter> loader, @org.jetbrains.annotations.NotNull
        app.presenter.MessageListPresenter data) {
            if (!loaded) {
                presenterLoaderRef.get().presenter = data;
                viewRef.get().presenter = data;
                loaded = true;
            }
        }
        
        @java.lang.Override
        public void onLoaderReset(@org.jetbrains.annotations.NotNull
        androidx.loader.content.Loader<app.presenter.MessageListPresenter> loader) {
            if (presenterLoaderRef.get() != null) {
                // Clears the presenter from whichever targets are still reachable, so neither
                // holds a presenter whose loader has gone.
                presenterLoaderRef.get().presenter = null;
            }
            if (viewRef.get() != null) {
                viewRef.get().presenter = null;
            }
        }
        
        public PresenterLoaderCallbacks(@org.jetbrains.annotations.Nullable
        android.content.Context context, @org.jetbrains.annotations.NotNull
        app.messages.MessageListFragment view, @org.jetbrains.annotations.NotNull
        app.messages.ChatPresenterLoader presenterLoader, @org.jetbrains.annotations.NotNull
        Provider<app.presenter.MessageListPresenter> callback) {
            super();
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(view);
            presenterLoaderRef = new WeakReference<>(presenterLoader);
            this.callback = callback;
        }
    }
}
