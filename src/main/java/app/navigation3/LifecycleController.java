/*
 * Extends the navigation base with androidx lifecycle and ViewModel support, plus permission,
 * toast, keyboard and dialog helpers. The controller owns a ViewModelStore that every
 * viewModelProvider call wraps and that onDestroy clears. Its Lifecycle comes from a
 * ControllerPresenter created lazily on first access. LiveData and BaseViewModel subscriptions use
 * this controller as the LifecycleOwner, so delivery follows that presenter's lifecycle.
 * Permission requests run through RxPermissions against the hosting activity and are tracked as
 * subscriptions that end at destroy.
 */
package app.navigation3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.resources.ResourcesProvider;
import app.util.ViewExtensions;
import app.viewmodel.BaseViewModel;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.crashlytics.android.Crashlytics;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dialog.builder.AppNavigatorRouterProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.corelegacy.controller.DialogController;

import timber.log.Timber;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

public abstract class LifecycleController extends BaseController2 implements ResourcesProvider,
        LifecycleOwner, ViewModelStoreOwner {

    /**
     * Store for ViewModels scoped to this controller rather than the activity; cleared in
     * onDestroy.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();

    /**
     * Built on the first getValue, so the ControllerPresenter is created when getLifecycle or
     * getLifecycleHolder is first called, with this controller passed in.
     */
    public final Lazy<ControllerPresenter> viewModelHolder = LazyKt.lazy(
            new ViewModelInitializer(this)
    );

    public LifecycleController(Bundle args) {
        super(args);
    }

    public LifecycleController() {

    }

    public final ControllerPresenter getLifecycleHolder() {
        return this.viewModelHolder.getValue();
    }

    /**
     * Default handler reports every key event as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public final void showSmallMessage(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Duration 0 is Toast.LENGTH_SHORT; the toast is styled through ViewExtensions before it
        // is shown.
        Toast toast = Toast.makeText(this.getApplicationContext(), title, 0);
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(applicati\u2026itle, Toast.LENGTH_SHORT)");
        ViewExtensions.styled(toast).show();
    }

    /**
     * Wraps the single permission in a one-element array for the array overload.
     */
    public final void checkPermission(String permission, Consumer<Boolean> granted) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(granted, "granted");
        this.checkPermission(new String[]{permission}, granted);
    }

    public final void checkPermission(String[] permission,
                                      Consumer<Boolean> granted) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(granted, "granted");

        // Without an activity no request is possible, so the callback gets false at once; an
        // exception thrown by the callback is logged, not propagated.
        if (getActivity() == null) {
            try {
                granted.accept(false);
            } catch (Exception e) {
                Timber.e(e.toString());
            }
        } else {
            Activity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            // RxPermissions.request emits one Boolean, which is true only if every listed
            // permission is granted.
            RxPermissions rxPermissions = new RxPermissions(activity);
            Disposable disposable = rxPermissions.request(Arrays.copyOf(permission,
                    permission.length)).subscribe(granted, PermissionErrorHandler.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "rxPermissions.request(*p\u2026ogger.e(it.toString()) })");
            this.addSubscription(disposable);
        }
    }

    /**
     * Walks up the parent chain, starting at the parent, and returns the router of the nearest
     * ancestor implementing AppNavigatorRouterProvider, or null if there is none. This controller
     * itself is not checked.
     */
    public Router getAppNavigatorRouter() {
        Controller controller = this.getParentController();

        while (controller != null) {
            if (controller instanceof AppNavigatorRouterProvider) {
                return ((AppNavigatorRouterProvider) controller).getAppNavigatorRouter();
            }

            controller = controller.getParentController();
        }

        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        // Reading the lifecycle forces the lazy presenter into existence.
        return this.getLifecycleHolder().getLifecycle();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override
    public void onDestroy() {
        // ViewModels are cleared only after the base teardown has disposed subscriptions and
        // detached composed listeners.
        super.onDestroy();
        viewModelStore.clear();
        getViewModelStore().clear();
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        // Adds a line with the fully qualified class name to the Crashlytics log, which is
        // attached to crash reports.
        Crashlytics.log("Controller " + this.getClass().getName() + " view created");
    }

    @Override
    public void onDestroyView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onDestroyView(view);
        Crashlytics.log("Controller " + this.getClass().getName() + " view destroyed");
    }

    /**
     * Shows the dialog on the parent's router with fade handlers that keep the view underneath in
     * place, so the dialog overlays this controller. Nothing happens with no parent or while the
     * parent is swapping.
     */
    public final void show(DialogController $this$show) {
        Intrinsics.checkParameterIsNotNull($this$show, "$this$show");
        this.pushControllerIntoParent($this$show,
                new FadeChangeHandler(false), new FadeChangeHandler(false));
    }

    public final <T> void subscribe(LiveData<T> $this$subscribe,
                                    Function1<? super T, Unit> onNext) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        // ObserverAdapter drops null values, so onNext only sees non-null data; LiveData removes
        // the observer once this owner's lifecycle is destroyed.
        $this$subscribe.observe(this, new ObserverAdapter<>(onNext));
    }

    public final <STATE> void subscribe(BaseViewModel<STATE> $this$subscribe,
                                        Function1<? super STATE, Unit> stateChange) {
        Intrinsics.checkParameterIsNotNull($this$subscribe, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(stateChange, "stateChange");
        $this$subscribe.observe(this, stateChange);
    }

    /**
     * Needs an attached activity, or it throws NullPointerException. The application-based factory
     * can build AndroidViewModel subclasses, but they still live in this controller's store, not
     * the activity's.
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

    /**
     * Providers built here share this controller's store, so getting the same class again returns
     * the same instance until onDestroy clears it.
     */
    public final ViewModelProvider viewModelProvider(ViewModelProvider.NewInstanceFactory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        return new ViewModelProvider(this.getViewModelStore(), factory);
    }

    /**
     * Each step tolerates null: with no context or manager nothing happens, and with no focused
     * view a null token is passed to hideSoftInputFromWindow.
     */
    public final void hideKeyboard() {
        Context applicationContext = this.getApplicationContext();
        Object systemService = applicationContext != null ? applicationContext.getSystemService("input_method") : null;
        InputMethodManager manager = (InputMethodManager) ((systemService instanceof InputMethodManager) ? systemService : null);
        if (manager != null) {
            Activity activity = this.getActivity();
            View currentFocus = activity != null ? activity.getCurrentFocus() : null;
            IBinder windowToken;
            if (currentFocus != null) {
                windowToken = currentFocus.getWindowToken();
            } else {
                windowToken = null;
            }

            manager.hideSoftInputFromWindow(windowToken, 0);
        }

    }

    /**
     * Error consumer for permission requests; it logs only the throwable's string, without a stack
     * trace.
     */
    public static final class PermissionErrorHandler<T> implements Consumer<Throwable> {
        @Override
        public final void accept(Throwable it) {

            Timber.e(it.toString());
        }

        public static final LifecycleController.PermissionErrorHandler INSTANCE = new LifecycleController.PermissionErrorHandler();
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer and skips null emissions.
     */
    public static final class ObserverAdapter<T> implements Observer<T> {
        @Override
        public final void onChanged(T it) {
            if (it != null) {
                function.invoke(it);
            }
        }

        public ObserverAdapter(Function1 function) {
            this.function = function;
        }

        private final Function1 function;
    }

    /**
     * Initializer for the viewModelHolder lazy. Arity 0 matches Function0, and the captured
     * controller lets invoke build its ControllerPresenter.
     */
    public static final class ViewModelInitializer extends Lambda<ControllerPresenter> implements Function0<ControllerPresenter> {
        @Override
        public final ControllerPresenter invoke() {
            return new ControllerPresenter(lifecycleController);
        }

        public ViewModelInitializer(LifecycleController controller) {
            super(0);
            this.lifecycleController = controller;
        }

        private final LifecycleController lifecycleController;
    }


}
