/*
 * Binds a PackageNameIssueController to a ReportPackageNameIssuePresenter kept by the activity's
 * LoaderManager under id 543. The provider overload of initialize registers
 * PresenterLoaderCallbacks, which build a PresenterLoader on first use and copy its delivered
 * presenter into this binder and the controller. attachView and detachView pass through to the
 * presenter only once it exists. destroy drops the loader, and onLoaderReset then nulls both
 * presenter references.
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
import app.presenter.ReportPackageNameIssuePresenter;
import taxi.tap30.driver.ui.controller.PackageNameIssueController;

public class PackageNameIssuePresenterLoader implements ViewBinder<PackageNameIssueController, Provider<ReportPackageNameIssuePresenter>>
{
	/**
	 * Read by destroy; it has to equal the 543 used in initLoader.
	 */
	public int                         loaderId;
	/**
	 * Set by the callbacks on first delivery and cleared on reset.
	 */
	public ReportPackageNameIssuePresenter presenter;
	
	public static ReportPackageNameIssuePresenter setPresenter(PackageNameIssuePresenterLoader loader, ReportPackageNameIssuePresenter presenter)
	{
		loader.presenter=presenter;
		return presenter;
	}
	
	@Override
	public void initialize(PackageNameIssueController view, Provider<ReportPackageNameIssuePresenter> provider)
	{
		// The retained loader is given the application context instead of the activity. A null
		// getActivity() here would throw.
		final Context context=view.getActivity().getApplicationContext();
		loaderId=543;
		// An existing loader with id 543 is reused together with its presenter, and onCreateLoader
		// is not called again.
		getLoaderManager(view).initLoader(543,null,
		  new PresenterLoaderCallbacks(context,view,this,provider));
	}
	
	@Override
	public void initialize(PackageNameIssueController view){ }
	
	@Override
	public void attachView(PackageNameIssueController view)
	{
		// Before the first load there is no presenter, and the attach is dropped.
		if(this.presenter!=null)this.presenter.onViewAttached(view);
	}
	
	@Override
	public void detachView()
	{
		if(this.presenter!=null)this.presenter.onViewDetached();
	}
	
	@Override
	public void destroy(PackageNameIssueController view)
	{
		// With no activity there is no LoaderManager, and the presenter fields keep their values.
		if(view.getActivity()==null)return;
		
		// Fires onLoaderReset, which clears the presenter in both places.
		getLoaderManager(view).destroyLoader(loaderId);
	}
	
	public final LoaderManager getLoaderManager(PackageNameIssueController view)
	{
		//noinspection ConstantConditions
		return view.getActivity().getLoaderManager();
	}
	
	public static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ReportPackageNameIssuePresenter>
	{
		/**
		 * Makes the first onLoadFinished the only one that assigns presenters.
		 */
		public boolean                                     presenterLoaded;
		/**
		 * Weak references keep the callbacks, which the LoaderManager holds, from pinning the
		 * context, the controller or the binder.
		 */
		public WeakReference<Context>                      contextRef;
		public WeakReference<PackageNameIssueController>          controllerRef;
		public WeakReference<PackageNameIssuePresenterLoader>     parentRef;
		public Provider<ReportPackageNameIssuePresenter>           presenterProvider;
		
		public PresenterLoaderCallbacks(Context context,
		  PackageNameIssueController view,
		  PackageNameIssuePresenterLoader parent,
		  Provider<ReportPackageNameIssuePresenter> provider)
		{
			presenterLoaded=false;
			contextRef=null;
			controllerRef=null;
			parentRef=null;
			presenterProvider=null;
			
			contextRef=new WeakReference<>(context);
			controllerRef=new WeakReference<>(view);
			parentRef=new WeakReference<>(parent);
			presenterProvider=provider;
		}
		
		@Override
		public Loader<ReportPackageNameIssuePresenter> onCreateLoader(int id, Bundle args)
		{
			// Called only if no loader with this id exists; the context may have been collected by
			// now.
			return new PresenterLoader<>(contextRef.get(),presenterProvider);
		}
		
		@Override
		public void onLoadFinished(Loader<ReportPackageNameIssuePresenter> loader, ReportPackageNameIssuePresenter presenter)
		{
			if(!presenterLoaded)
			{
				/*
				 * Update presenter field in parent ViewBinder
				 */
				PackageNameIssuePresenterLoader.setPresenter(parentRef.get(),presenter);
				
				/*
				 * Update presenter in controller
				 */
				controllerRef.get().presenter=presenter;
				
				// Set last, so a failure in either assignment leaves it false.
				presenterLoaded=true;
			}
		}
		
		@Override
		public void onLoaderReset(Loader<ReportPackageNameIssuePresenter> loader)
		{
			// Each reference is cleared only if its referent is still alive.
			if(parentRef.get()!=null)PackageNameIssuePresenterLoader.setPresenter(parentRef.get(),null);
			if(controllerRef.get()!=null)controllerRef.get().presenter=null;
		}
	}
}
