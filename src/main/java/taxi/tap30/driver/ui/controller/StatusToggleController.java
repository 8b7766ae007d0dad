/*
 * Drives the status-toggle strip. It inflates its layout, lets the component fill its injected
 * fields, and passes lifecycle events to the MVP binder: the presenter is initialized on view
 * creation, attached on attach, detached on detach and destroyed with the controller. On each
 * attach it checks the fine-location permission and hands the result to the presenter. The
 * presenter then calls back through the OnlineStatusView methods to recolor the separator, show an
 * error bar or close the app.
 */
package taxi.tap30.driver.ui.controller;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import app.util.TopSnackBarExtensions;

import butterknife.BindColor;
import butterknife.BindView;

import app.scope3.StatusToggleScreenFactory;

import app.subcomponent.StatusToggleComponent;

import app.injection2.StatusToggleBinder;

import app.navigation3.BaseController;

import app.presenter.StatusTogglePresenter;

import app.scope2.ScopedComponent;

import resource.ClosableResource;

import javax.inject.Provider;

import taxi.tap30.api.R;
import taxi.tap30.ui.snackbar.TopSnackBar;
import taxi.tap30.ui.snackbar.TopSnackBarBuilder;

import driver.ui.OnlineStatusView;

public final class StatusToggleController extends BaseController<StatusToggleComponent> implements OnlineStatusView {

    // Delegate view's lifecycle events to Mvp presenter
    public StatusToggleBinder         mvpDelegate       = new StatusToggleBinder();
    // Presenter provider handed to the MVP delegate, if any
    public Provider<StatusTogglePresenter> presenterProvider = null;

    public StatusTogglePresenter  presenter;

    @BindView(app.driver.resources.generated.R.id.view_statustoggle_line)
    public View                separatorLine;

    /**
     * Holds the latest error bar so that a new error or onDestroy can dismiss it; it is null until
     * the first error is shown.
     */
    public TopSnackBar           snackBar;

    @BindColor(R.color.colorAccent)
    public int                   colorAccent;

    @BindColor(R.color.light_red)
    public int                   notActivatedColor;

    public final int             layoutId;

    @Override
    public int getLayoutId()
    {
        return layoutId;
    }

    @Override
    public ScopedComponent<StatusToggleComponent, ?> getComponentBuilder()
    {
        return new StatusToggleScreenFactory(getApplicationContext());
    }

    public StatusToggleController()
    {
        super();
        layoutId = app.driver.resources.generated.R.layout.controller_statustoggle;
    }

    @Override
    public void injectDependencies(StatusToggleComponent statusToggleComponent)
    {
        // The component fills this controller's injected members.
        statusToggleComponent.injectTo(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = super.onCreateView(inflater, container);

        // Runs after the base view exists and uses presenterProvider as it stands at that point;
        // the field starts as null.
        this.mvpDelegate.initialize(this, presenterProvider);
        return view;
    }

    @Override
    public void onAttach(View view)
    {
        super.onAttach(view);

        this.mvpDelegate.attachView(this);
        // Runs on every attach, so the permission check repeats each time the view returns. The
        // callback reaches the presenter through getPresenter, which throws if presenter was never
        // set.
        requestLocationPermission();
    }

    @Override
    public void onDetach(View view)
    {
        // The view is detached from the presenter before the base class runs its own detach.
        mvpDelegate.detachView();
        super.onDetach(view);

        // Either animator may be null; a running animation is cancelled so it does not outlive the
        // detached view.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
    }

    @Override
    public void onDestroy()
    {
        // The binder tears down the presenter first; any error bar still showing is then dismissed
        // so it does not stay on screen after the controller is gone.
        mvpDelegate.destroy(this);
        super.onDestroy();
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    public ViewPropertyAnimator fadeAnimator;
    public ViewPropertyAnimator slideAnimator;

    public final void requestLocationPermission()
    {
        checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean granted)
            {
                getPresenter().onLocationPermissionResult(granted);
            }
        });
    }

    @Override
    public void showError(String str)
    {
        // A null message is ignored and leaves any current bar untouched.
        if (str != null) {
            // Only one bar is kept: the previous bar is dismissed before its reference is
            // replaced.
            if (snackBar != null) {
                snackBar.dismiss();
            }
            // Here we build a top snack bar with pre defined stylings
            Activity activity = getActivity();
            if (activity == null) {
                // Throws a NullPointerException when the controller has no activity.
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            snackBar = TopSnackBarExtensions
                    .setUpErrorMode(new TopSnackBarBuilder(activity, str).showActionIcon(false), getApplicationContext()).build();
            if (snackBar != null) {
                snackBar.show();
            }
        }
    }

    @Override
    public void closeApp()
    {
        Activity activity = this.getActivity();
        // Only an activity implementing ClosableResource is closed; with any other activity, or
        // none, this does nothing.
        ClosableResource closable = (ClosableResource) (!(activity instanceof ClosableResource)
                ? null : activity);
        if (closable != null) {
            closable.close();
        }

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void showOnlineStatus()
    {
        // The color was resolved once at bind time; offline status uses notActivatedColor instead.
        separatorLine.setBackgroundColor(colorAccent);
    }

    @Override
    public void showOfflineStatus()
    {
        separatorLine.setBackgroundColor(notActivatedColor);
    }

    @Override
    public boolean handleBack()
    {
        return false;
    }

    public final StatusTogglePresenter getPresenter()
    {
        // Reads the field once, so the check and the return see the same value; null throws
        // UninitializedPropertyAccessException naming presenter.
        StatusTogglePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    public final void setPresenter(StatusTogglePresenter presenter)
    {
        // Rejects null, so a presenter cannot be cleared through this setter.
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final View getSeparatorLine()
    {
        // Same guard as getPresenter: before binding, or after unbind nulls the field, this
        // throws.
        View separatorLine = this.separatorLine;
        if (separatorLine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("separatorLine");
        }

        return separatorLine;
    }

    public final void setSeparatorLine(View separatorLine)
    {
        Intrinsics.checkParameterIsNotNull(separatorLine, "<set-?>");
        this.separatorLine = separatorLine;
    }
}
