/*
 * Binds an ActiveFavoriteDestinationDialogController to a FavoriteDestinationPresenter that the
 * activity's LoaderManager holds under id 521. The two-argument initialize registers
 * FavoriteDestinationLoaderCallbacks. Their onCreateLoader builds a PresenterLoader from the
 * provider, and their onLoadFinished stores the delivered presenter both in this binder and in the
 * controller. attachView and detachView forward to that presenter and do nothing until it is set,
 * so initialize has to run first. destroy removes the loader, and the resulting onLoaderReset
 * clears both presenter references.
 */
package app.injection2;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.injection2.ViewBinder;
import app.injection2.PresenterLoader;
import app.presenter.FavoriteDestinationPresenter;
import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController;

public class ActiveFavoriteDestinationPresenterLoader implements ViewBinder<ActiveFavoriteDestinationDialogController, Provider<FavoriteDestinationPresenter>>
{
	/**
	 * Id the loader was registered under. destroy reads it, so it has to stay equal to the literal
	 * passed to initLoader.
	 */
	public int loaderId;
	/**
	 * Null until the first onLoadFinished, and null again after onLoaderReset.
	 */
	public FavoriteDestinationPresenter presenter;

	/**
	 * Static setter the callbacks use to reach this binder's field; it returns the value it
	 * stored.
	 */
	public static FavoriteDestinationPresenter setPresenter(ActiveFavoriteDestinationPresenterLoader loader, FavoriteDestinationPresenter presenter)
	{
		loader.presenter = presenter;
		return presenter;
	}

	@Override
	public void initialize(ActiveFavoriteDestinationDialogController view, Provider<FavoriteDestinationPresenter> provider)
	{
		// The loader gets the application context rather than the activity, because the
		// LoaderManager keeps the loader across activity recreation. getActivity() must be
		// non-null at this point.
		final Context context = view.getActivity().getApplicationContext();
		loaderId = 521;
		// If a loader with id 521 already exists, initLoader reuses it and its loaded presenter
		// instead of calling onCreateLoader, so a recreated controller gets the same presenter.
		getLoaderManager(view).initLoader(521, null,
				new FavoriteDestinationLoaderCallbacks(context, view, this, provider));
	}

	/**
	 * This overload is empty; only the provider overload sets up the loader.
	 */
	@Override
	public void initialize(ActiveFavoriteDestinationDialogController view)
	{
	}

	@Override
	public void attachView(ActiveFavoriteDestinationDialogController view)
	{
		if (this.presenter != null) this.presenter.onViewAttached(view);
	}

	@Override
	public void detachView()
	{
		if (this.presenter != null) this.presenter.onViewDetached();
	}

	@Override
	public void destroy(ActiveFavoriteDestinationDialogController view)
	{
		// Without an activity there is no LoaderManager to reach, so the loader is left in place.
		if (view.getActivity() == null) return;

		// Destroying the loader fires onLoaderReset, which nulls the presenter here and in the
		// controller.
		getLoaderManager(view).destroyLoader(loaderId);
	}

	public final LoaderManager getLoaderManager(ActiveFavoriteDestinationDialogController view)
	{
		//noinspection ConstantConditions
		return view.getActivity().getLoaderManager();
	}

	public static class FavoriteDestinationLoaderCallbacks implements LoaderManager.LoaderCallbacks<FavoriteDestinationPresenter>
	{
		/**
		 * Lets only the first delivery to this callbacks instance assign the presenter; later
		 * deliveries from the same loader are ignored.
		 */
		public boolean presenterLoaded;
		/**
		 * The LoaderManager keeps these callbacks, and weak references stop them from keeping the
		 * context, controller or binder alive.
		 */
		public WeakReference<Context> contextRef;
		public WeakReference<ActiveFavoriteDestinationDialogController> controllerRef;
		public WeakReference<ActiveFavoriteDestinationPresenterLoader> parentRef;
		public Provider<FavoriteDestinationPresenter> presenterProvider;

		public FavoriteDestinationLoaderCallbacks(Context context, ActiveFavoriteDestinationDialogController view, ActiveFavoriteDestinationPresenterLoader parent, Provider<FavoriteDestinationPresenter> provider)
		{
			presenterLoaded = false;
			contextRef = null;
			controllerRef = null;
			parentRef = null;
			presenterProvider = null;

			contextRef = new WeakReference<>(context);
			controllerRef = new WeakReference<>(view);
			parentRef = new WeakReference<>(parent);
			presenterProvider = provider;
		}

		@Override
		public Loader<FavoriteDestinationPresenter> onCreateLoader(int id, Bundle args)
		{
			return new PresenterLoader<>(contextRef.get(), presenterProvider);
		}

		@Override
		public void onLoadFinished(Loader<FavoriteDestinationPresenter> loader, FavoriteDestinationPresenter presenter)
		{
			if (!presenterLoaded)
			{
				/*
				 * Update presenter field in parent ViewBinder
				 */
				ActiveFavoriteDestinationPresenterLoader.setPresenter(parentRef.get(), presenter);

				/*
				 * Update presenter in controller
				 */
				controllerRef.get().presenter = presenter;

				// Set after both assignments, so an exception in either one leaves the flag false.
				presenterLoaded = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<FavoriteDestinationPresenter> loader)
		{
			// Each referent may already have been collected, so each one is cleared only if it is
			// still reachable.
			if (parentRef.get() != null)
				ActiveFavoriteDestinationPresenterLoader.setPresenter(parentRef.get(), null);
			if (controllerRef.get() != null) controllerRef.get().presenter = null;
		}
	}
}
