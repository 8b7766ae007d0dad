/*
 * Base for Conductor controllers that also act as Android lifecycle and view model store owners.
 * Lifecycle calls go to a ControllerPresenter that ViewModelInitializer builds lazily, while view
 * models live in the controller's own ViewModelStore, which onDestroy clears. The rest are
 * helpers: LiveData and view model subscriptions owned by this controller, permission requests
 * whose subscriptions go through addSubscription, a search up the parent chain for the app
 * navigator router, dialog pushing, short toasts and hiding the keyboard. viewModelProvider() and
 * the permission request need an attached activity.
 */
package app.navigation3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.changehandler.ChangeHandler;
import app.resources.ResourcesProvider;
import transition.TransitionOptions;
import app.ui.ComponentController;
import app.util.ViewExtensions;
import app.viewmodel.BaseViewModel;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.crashlytics.android.Crashlytics;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dialog.builder.AppNavigatorRouterProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.driver.corelegacy.controller.DialogController;

public abstract class BaseController<Component> extends ComponentController<Component> implements ResourcesProvider, LifecycleOwner, ViewModelStoreOwner {

    /**
     * Holds this controller's view models, so those obtained through viewModelProvider end with
     * the controller, not with the activity.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Built on first use by ViewModelInitializer, so getLifecycle and getPresenter2 share one
     * ControllerPresenter per controller.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new ViewModelInitializer(this));

    @Override
    public Lifecycle getLifecycle() {
        // The first call here creates the presenter if nothing has touched it yet.
        return getPresenter2().getLifecycle();
    }

    public final ControllerPresenter getPresenter2() {
        return (ControllerPresenter) this.presenterLazy.getValue();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Requires an attached activity and throws NullPointerException without one; the activity's
     * application only feeds the factory, while the provider still uses this controller's own
     * store.
     */
    public final ViewModelProvider viewModelProvider() {
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "this.activity!!");
        Application application = activity.getApplication();
        return this.viewModelProvider(new ViewModelProvider.AndroidViewModelFactory(application));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the store runs onCleared on each stored view model once the controller itself
        // is destroyed.
        viewModelStore.clear();
    }

    public final <STATE> void subscribe(@NotNull BaseViewModel<STATE> viewModel, @NotNull Function1<? super STATE, Unit> stateChange) {
        Intrinsics.checkParameterIsNotNull(viewModel, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(stateChange, "stateChange");
        viewModel.observe(this, stateChange);
    }

    /**
     * Starts from the parent, not this controller, and returns the router of the first ancestor
     * implementing AppNavigatorRouterProvider, or null when the top is reached; for example, a
     * plain parent under a provider grandparent yields the grandparent's router.
     */
    public Router getAppNavigatorRouter() {

        Controller parent = getParentController();

        while (parent != null) {
            if (parent instanceof AppNavigatorRouterProvider) {
                return ((AppNavigatorRouterProvider) parent).getAppNavigatorRouter();
            }

            parent = parent.getParentController();
        }

        return null;
    }

    /**
     * Default handles no key and returns false for every code; subclasses override it to handle
     * keys.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public final ViewModelProvider viewModelProvider(ViewModelProvider.NewInstanceFactory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        return new ViewModelProvider(this.getViewModelStore(), (ViewModelProvider.Factory) factory);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        Crashlytics.log("Controller " + getClass().getName() + " view created");
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Failures of the superclass are caught and dropped
        try {
            Result.Companion companion = Result.Companion;

            super.onDestroyView(view);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
        }

        // Logged whether or not the superclass teardown threw.
        Crashlytics.log("Controller " + this.getClass().getName() + " view destroyed");
    }

    public BaseController() {
    }

    public BaseController(@NotNull Bundle args) {
        super(args);
        Intrinsics.checkParameterIsNotNull(args, "args");
    }

    public final void show(@NotNull DialogController dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "$this$show");
        // The dialog is pushed into the parent with the same TransitionOptions(false) for both
        // push and pop.
        this.pushControllerIntoParent(dialog, (ChangeHandler) (new TransitionOptions(false)), (ChangeHandler) (new TransitionOptions(false)));
    }

    /**
     * Wraps the single permission in a one-element array for the array overload.
     */
    public final void checkPermission(@NotNull String permission, @NotNull Consumer<Boolean> consumer) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(consumer, "granted");
        this.checkPermission(new String[]{permission}, consumer);
    }

    /**
     * With no activity the callback gets false at once and any exception it throws is only logged;
     * otherwise RxPermissions runs the request, its errors go to ControllerPermissionErrorLogger,
     * and the subscription is registered through addSubscription.
     */
    public final void checkPermission(@NotNull String[] permission, @NotNull Consumer<Boolean> granted) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(granted, "granted");
        if (this.getActivity() == null) {
            try {
                granted.accept(Boolean.valueOf(false));
            } catch (Exception ex) {
                Logger.e(ex.toString());
            }

        } else {
            Activity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Disposable sub = new RxPermissions(activity).request(Arrays.copyOf(permission, permission.length))
                    .subscribe(granted, (Consumer) ControllerPermissionErrorLogger.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(sub, "rxPermissions.request(*p\u2026ogger.e(it.toString()) })");
            this.addSubscription(sub);
        }
    }

    public final void showSmallMessage(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Duration 0 is Toast.LENGTH_SHORT; ViewExtensions styles the toast before it is shown.
        Toast toast = Toast.makeText(this.getApplicationContext(), (CharSequence) title, 0);
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(applicati\u2026itle, Toast.LENGTH_SHORT)");
        ViewExtensions.styled(toast).show();
    }

    public final <T> void subscribe(@NotNull LiveData<T> liveData, @NotNull Function1<? super T, Unit> onNext) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        // This controller is the owner, so updates follow its presenter-backed lifecycle;
        // ControllerLiveDataObserver drops null values before onNext.
        liveData.observe(this, (Observer) (new ControllerLiveDataObserver(onNext)));
    }

    /**
     * Does nothing without an application context or an input method service; with no activity or
     * no focused view the window token passed is null.
     */
    public final void hideKeyboard() {
        Context applicationContext = this.getApplicationContext();
        if (applicationContext != null) {
            Object systemService = applicationContext.getSystemService("input_method");
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            if (inputMethodManager != null) {
                Activity activity = this.getActivity();
                IBinder windowToken = null;
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        windowToken = currentFocus.getWindowToken();
                    }
                }

                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }
}
