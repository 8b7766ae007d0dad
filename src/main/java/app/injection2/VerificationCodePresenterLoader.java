/*
 * Binds a VerificationCodeScreen to a VerificationPresenter kept in the screen's androidx
 * LoaderManager under id 518. The two-argument initialize registers callbacks that create a
 * MonthlyRevenuePresenterLoader from the provider. On delivery the presenter is stored on this
 * binder and on the screen's presenter field. attachView and detachView forward to it when it is
 * present.
 */
package app.injection2;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import app.injection2.ViewBinder;

import javax.inject.Provider;

import app.presenter.VerificationPresenter;
import taxi.tap30.driver.ui.controller.VerificationCodeScreen;

public class VerificationCodePresenterLoader implements ViewBinder<VerificationCodeScreen, Provider<VerificationPresenter>> {

    public VerificationPresenter presenter;

    public final LoaderManager getLoaderManager(VerificationCodeScreen screen){
        // Loaders are scoped to the screen's own manager, not the hosting activity's.
        return screen.getLoaderManager();
    }

    @Override
    public void initialize(VerificationCodeScreen screen){
    }

    @Override
    public void initialize(VerificationCodeScreen screen, Provider<VerificationPresenter> streetPresenterProvider) {
        // The application context lets the loader outlive the activity without referencing it.
        Context context = screen.getActivity().getApplicationContext();

        // Id 518 names this loader within the screen's manager; if it already exists, it is reused
        // and its presenter is redelivered.
        getLoaderManager(screen).initLoader(518, null, new VerificationCodeLoaderCallbacks(context,screen,this,streetPresenterProvider));
    }

    @Override
    public void attachView(VerificationCodeScreen screen) {
        // Does nothing while presenter is still null, that is, before onLoadFinished.
        if (presenter != null)presenter.onViewAttached(screen);
    }

    @Override
    public void detachView() {
        // Mirrors attachView, so a detach before delivery is ignored.
        if (presenter != null)presenter.onViewDetached();
    }

    @Override
    public void destroy(VerificationCodeScreen screen) {              }



    public static class VerificationCodeLoaderCallbacks implements LoaderManager.LoaderCallbacks<VerificationPresenter>{

        /**
         * Set once the first presenter is accepted; later deliveries to this instance are ignored.
         */
        public boolean loaded = false;

        public WeakReference<Context> contextRef = null;
        /**
         * Weak, so the callbacks that the loader manager holds do not pin the screen.
         */
        public WeakReference<VerificationCodeScreen> screenRef = null;
        public WeakReference<VerificationCodePresenterLoader> binderRef = null ;
        public Provider<VerificationPresenter> providerCallback = null ;

        public VerificationCodeLoaderCallbacks(Context context,VerificationCodeScreen screen,VerificationCodePresenterLoader binder, Provider<VerificationPresenter> presenterProvider){
            contextRef = new WeakReference<>(context);
            screenRef = new WeakReference<>(screen);
            binderRef = new WeakReference<>(binder);
            providerCallback = presenterProvider ;
        }

        @Override
        public Loader<VerificationPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            // The context and provider given to the constructor are the loader's only inputs.
            return new MonthlyRevenuePresenterLoader<>(contextRef.get(),providerCallback);
        }

        @Override
        public void onLoadFinished(Loader<VerificationPresenter> loader, VerificationPresenter presenter) {
            //double check
            if (!loaded){
                binderRef.get().presenter = presenter;
                screenRef.get().presenter = presenter;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<VerificationPresenter> loader) {
            // Clears the presenter on whichever of the binder and screen is still reachable.
            if (binderRef.get() != null) binderRef.get().presenter = null;
            if (screenRef.get() != null) screenRef.get().presenter = null;
        }
    }
}
