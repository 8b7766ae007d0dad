/*
 * Base fragment that builds its dependency component on attach, injects it, and then offers
 * helpers that tie RxJava and LiveData subscriptions to its view. Subscriptions from permission
 * requests and event buses collect in one CompositeDisposable, which onDestroyView clears after
 * the dispose hook and before the view cache is dropped. Controller pushes and pops are forwarded
 * to a parent fragment that acts as ControllerRouter. A map caches views found by id until the
 * view is destroyed.
 */
package app.navigation3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import app.bus.EventBus;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import app.inner.InnerFragment;
import app.resources.ResourcesProvider;
import app.scope2.ScopedComponent;

import com.bluelinelabs.conductor.Controller;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment<Component> extends InnerFragment implements ResourcesProvider, FragmentRouter, ControllerRouter {

    @NotNull
    public abstract ScopedComponent<Component, ?> getComponentBuilder();

    public abstract void injectDependencies(Component component);

    /**
     * Views by id for _$_findCachedViewById; created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_fragmentCachedViews;

    /**
     * Set in onAttach from getComponentBuilder.
     */
    public ScopedComponent<Component, ?> componentBuilder;

    public BaseFragment(@LayoutRes int contentLayoutResId) {
        super(contentLayoutResId);
        new ViewModelStore();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Injection happens on attach, before onCreateView, so injected fields are ready when the
        // view is built; a null builder throws NullPointerException.
        componentBuilder = getComponentBuilder();
        ScopedComponent<Component, ?> builder = this.componentBuilder;
        if (builder == null) {
            Intrinsics.throwNpe();
        }
        Component component = (Component) builder.build();
        injectDependencies(component);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Logger.d("%s onCreateView ", this.getClass().getSimpleName());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation is left to the superclass; a null view becomes a NullPointerException, so
        // subclasses may assume a view here.
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The dispose hook runs while subscriptions are still live, then clear disposes them all
        // and keeps the container usable for the next view, and the cache is emptied last so views
        // from the destroyed hierarchy are not handed out.
        this.dispose();
        this.subscriptions.clear();
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Hook for subclasses, called at the start of onDestroyView; empty by default.
     */
    public void dispose() {
    }

    @Override
    public void pushController(@NotNull Controller controller,
                               @NotNull ControllerChangeHandler pushChangeHandler,
                               @NotNull ControllerChangeHandler popChangeHandler) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(pushChangeHandler, "pushChangeHandler");
        Intrinsics.checkParameterIsNotNull(popChangeHandler, "popChangeHandler");
        Fragment parentFragment = this.getParentFragment();
        // Forwards only when the parent fragment implements ControllerRouter; otherwise the
        // request is dropped with no error.
        ControllerRouter controllerRouter = parentFragment instanceof ControllerRouter ? (ControllerRouter) parentFragment : null;
        if (controllerRouter != null) {
            controllerRouter.pushController(controller, pushChangeHandler, popChangeHandler);
        }
    }

    @Override
    public void popController(@NotNull Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Fragment parentFragment = this.getParentFragment();
        // Same forwarding rule as pushController.
        ControllerRouter controllerRouter = parentFragment instanceof ControllerRouter ? (ControllerRouter) parentFragment : null;
        if (controllerRouter != null) {
            controllerRouter.popController(controller);
        }
    }


    /**
     * Cleared, not disposed, in onDestroyView, so it accepts new subscriptions after the view is
     * recreated.
     */
    @NotNull
    public CompositeDisposable subscriptions = new CompositeDisposable();

    public final void addSubscription(@NotNull Disposable subscription) {
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        this.subscriptions.add(subscription);
    }

    /**
     * CompositeDisposable.remove also disposes the subscription it removes.
     */
    public final void removeSubscription(@NotNull Disposable subscription) {
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        this.subscriptions.remove(subscription);
    }

    public final void checkPermission(@NotNull String permission, @NotNull Consumer<Boolean> consumer) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(consumer, "granted");
        this.checkPermission(new String[]{permission}, consumer);
    }

    /**
     * With no activity the callback gets false at once and any exception it throws is only logged;
     * otherwise RxPermissions requests the permissions and the subscription is kept until
     * onDestroyView.
     */
    public final void checkPermission(@NotNull String[] permission, @NotNull Consumer<Boolean> granted) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(granted, "granted");
        if (this.getActivity() == null) {
            try {
                granted.accept(false);
            } catch (Exception ex) {
                Logger.e(ex.toString());
            }

        } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Disposable sub = new RxPermissions(activity).request(Arrays.copyOf(permission, permission.length))
                    .subscribe(granted, (Consumer) FragmentPermissionErrorLogger.INSTANCE);

            Intrinsics.checkExpressionValueIsNotNull(sub, "rxPermissions.request(*p\u2026ogger.e(it.toString()) })");
            this.addSubscription(sub);
        }
    }

    public final <T> void listenBus(@NotNull EventBus<? extends T> bus, @NotNull Consumer<? super T> subscriber) {
        Intrinsics.checkParameterIsNotNull(bus, "bus");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // Events arrive on the main thread.
        Disposable sub = bus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, (Consumer) BusErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(sub, "bus.toObservable()\n     \u2026ger.e(it, \"Bus Error\") })");
        // BusErrorLogger logs stream errors; the subscription ends in onDestroyView.
        this.addSubscription(sub);
    }

    public final <T> void subscribe(@NotNull LiveData<T> liveData, @NotNull Function1<? super T, Unit> onNext) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$subscribe");
        Intrinsics.checkParameterIsNotNull(onNext, "onNext");
        // Uses the view lifecycle owner, so it must be called while the view exists and stops
        // delivering at onDestroyView; null values are skipped.
        liveData.observe(this.getViewLifecycleOwner(), (Observer) (new FragmentLiveDataObserver(onNext)));
    }

    /**
     * Returns the cached view, else finds it under the root view and caches it; with no root view
     * it returns null and stores nothing. A null find result is stored but reads as a miss, so the
     * next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_fragmentCachedViews == null) {
            this._$_fragmentCachedViews = new HashMap();
        }

        View view = (View) this._$_fragmentCachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this._$_fragmentCachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_fragmentCachedViews != null) {
            this._$_fragmentCachedViews.clear();
        }

    }
}
