/*
 * Binds a FaqAnswerController to a FaqRatingPresenter kept by the activity's LoaderManager under
 * id 527. initialize with a provider registers FaqAnswerLoaderCallbacks. These create a
 * PresenterLoader on first use and, when it delivers, write the presenter into both this binder
 * and the controller. attachView and detachView reach the presenter only once it is set, and
 * destroy tears the loader down, which clears both references through onLoaderReset.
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
import app.presenter.FaqRatingPresenter;
import taxi.tap30.driver.ui.controller.FaqAnswerController;

public class FaqAnswerPresenterLoader implements ViewBinder<FaqAnswerController, Provider<FaqRatingPresenter>>
{
	/**
	 * Must match the 527 passed to initLoader, because destroy finds the loader by this value.
	 */
	public int loaderId;
	/**
	 * Stays null between construction and the first load, and again after a reset.
	 */
	public FaqRatingPresenter presenter;

	public static FaqRatingPresenter setPresenter(FaqAnswerPresenterLoader loader, FaqRatingPresenter presenter)
	{
		loader.presenter = presenter;
		return presenter;
	}

	@Override
	public void initialize(FaqAnswerController view, Provider<FaqRatingPresenter> provider)
	{
		// The application context outlives the controller, unlike the activity, so it is the one
		// handed to the retained loader.
		final Context context = view.getActivity().getApplicationContext();
		loaderId = 527;
		// A second call with the same id reuses the existing loader and its presenter, so no new
		// presenter is built on recreation.
		getLoaderManager(view).initLoader(527, null,
				new FaqAnswerLoaderCallbacks(context, view, this, provider));
	}

	/**
	 * Empty: without a provider there is nothing to load.
	 */
	@Override
	public void initialize(FaqAnswerController view)
	{
	}

	@Override
	public void attachView(FaqAnswerController view)
	{
		// Calls made before the loader delivers are silently dropped.
		if (this.presenter != null) this.presenter.onViewAttached(view);
	}

	@Override
	public void detachView()
	{
		if (this.presenter != null) this.presenter.onViewDetached();
	}

	@Override
	public void destroy(FaqAnswerController view)
	{
		// Returning early here skips destroyLoader, so the presenter references stay set.
		if (view.getActivity() == null) return;

		// Triggers onLoaderReset on the registered callbacks.
		getLoaderManager(view).destroyLoader(loaderId);
	}

	public final LoaderManager getLoaderManager(FaqAnswerController view)
	{
		//noinspection ConstantConditions
		return view.getActivity().getLoaderManager();
	}

	public static class FaqAnswerLoaderCallbacks implements LoaderManager.LoaderCallbacks<FaqRatingPresenter>
	{
		/**
		 * Once true, later onLoadFinished calls leave both presenter fields untouched.
		 */
		public boolean presenterLoaded;
		/**
		 * The callbacks are held by the LoaderManager; weak references keep them from pinning the
		 * context, the controller or the binder.
		 */
		public WeakReference<Context> contextRef;
		public WeakReference<FaqAnswerController> controllerRef;
		public WeakReference<FaqAnswerPresenterLoader> parentRef;
		public Provider<FaqRatingPresenter> presenterProvider;

		public FaqAnswerLoaderCallbacks(Context context, FaqAnswerController view, FaqAnswerPresenterLoader parent, Provider<FaqRatingPresenter> provider)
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
		public Loader<FaqRatingPresenter> onCreateLoader(int id, Bundle args)
		{
			// Reached only when no loader with this id exists yet. The context may be null here if
			// it has been collected.
			return new PresenterLoader<>(contextRef.get(), presenterProvider);
		}

		@Override
		public void onLoadFinished(Loader<FaqRatingPresenter> loader, FaqRatingPresenter presenter)
		{
			if (!presenterLoaded)
			{
				/*
				 * Update presenter field in parent ViewBinder
				 */
				FaqAnswerPresenterLoader.setPresenter(parentRef.get(), presenter);

				/*
				 * Update presenter in controller
				 */
				controllerRef.get().presenter = presenter;

				presenterLoaded = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<FaqRatingPresenter> loader)
		{
			// Either target may already be gone; each is cleared only if it is still reachable.
			if (parentRef.get() != null)
				FaqAnswerPresenterLoader.setPresenter(parentRef.get(), null);
			if (controllerRef.get() != null) controllerRef.get().presenter = null;
		}
	}
}
