/*
 * Binds a SignUpScreen to a LoginPresenter kept in the screen's own androidx LoaderManager under
 * id 515. The two-argument initialize registers callbacks whose loader is a
 * MonthlyRevenuePresenterLoader built from the provider. When that loader delivers, the presenter
 * is written both here and to the screen's presenter field. attachView and detachView forward to
 * it once set.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;

import javax.inject.Provider;

import app.presenter.LoginPresenter;
import taxi.tap30.driver.ui.controller.SignUpScreen;

public class SignUpPresenterLoader implements ViewBinder<SignUpScreen, Provider<LoginPresenter>> {

    public LoginPresenter presenter;

    public final LoaderManager getLoaderManager(SignUpScreen screen){
        // Uses the screen's own loader manager rather than its activity's, so the loader is scoped
        // to the screen.
        return screen.getLoaderManager();
    }

    @Override
    public void initialize(SignUpScreen screen){
    }

    @Override
    public void initialize(SignUpScreen screen, Provider<LoginPresenter> streetPresenterProvider) {
        // The application context is handed to the loader so that the loader, which can outlive
        // the screen, does not hold its activity.
        Context context = screen.getActivity().getApplicationContext();

        // The id 515 is only written here; if a loader with it exists, LoaderManager reuses it
        // along with its presenter.
        getLoaderManager(screen).initLoader(515, null, new SignUpLoaderCallbacks(context,screen,this,streetPresenterProvider));
    }

    @Override
    public void attachView(SignUpScreen screen) {
        // Passes the screen on only after the loader has delivered a presenter.
        if (presenter != null) presenter.onViewAttached(screen);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(SignUpScreen screen) {      }



    public static class SignUpLoaderCallbacks implements LoaderManager.LoaderCallbacks<LoginPresenter>{

        /**
         * After the first delivery, later onLoadFinished calls on this instance leave both
         * presenter fields as they are.
         */
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;
        /**
         * The screen and binder are held weakly so the callbacks do not keep them alive.
         */
        public WeakReference<SignUpScreen> screenRef = null;
        public WeakReference<SignUpPresenterLoader> binderRef = null ;
        public Provider<LoginPresenter> providerCallback = null ;

        public SignUpLoaderCallbacks(Context context,SignUpScreen screen,SignUpPresenterLoader binder, Provider<LoginPresenter> presenterProvider){
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(screen);
            binderRef = new WeakReference<>(binder);
            providerCallback = presenterProvider ;
        }

        @Override
        public Loader<LoginPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            // The loader is built from the stored context and the provider, which it uses to
            // obtain the presenter.
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(),providerCallback);
        }

        @Override
        public void onLoadFinished(Loader<LoginPresenter> loader, LoginPresenter presenter) {
            //double check
            if (!loaded){
                binderRef.get().presenter = presenter;
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<LoginPresenter> loader) {
            // Each target is checked first because its weak reference may already be cleared.
            if (binderRef.get() != null) binderRef.get().presenter = null;
            if (screenRef.get() != null) screenRef.get().presenter = null;
        }
    }
}
