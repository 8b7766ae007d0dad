/*
 * Base Conductor controller that adds navigation helpers, Rx subscription tracking and child
 * lifecycle listeners on top of ButterKnifeController. Conductor's change callbacks set and clear
 * the swapping flag. The push and set-root helpers aimed at this controller's router or its
 * parent's router skip their transaction while that flag is set, so a request made during a change
 * is dropped, not queued. Disposables gathered through addSubscription and listenBus live until
 * onDestroy disposes them, and composed listeners are detached right after. Subclasses supply only
 * a layout id, which inflateView uses.
 */
package app.navigation3;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BaseController;
import app.bus.EventBus;
import app.ui.ButterKnifeController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

public abstract class BaseController2 extends ButterKnifeController {

    /**
     * Holds every disposable registered through addSubscription or listenBus and is disposed in
     * onDestroy; a disposed CompositeDisposable disposes anything added to it afterwards at once.
     */
    public final CompositeDisposable subscriptions;
    /**
     * Composed listeners are recorded here so clearComposites can unregister each one from this
     * controller's lifecycle.
     */
    public final ArrayList<BaseController> composites;

    // true while a controller change runs; pushes are ignored meanwhile
    public boolean swapping;
    /**
     * Set true in onAttach and false in onDetach; setViewAttached can overwrite it in between.
     */
    public boolean viewAttached;
    /**
     * Guards onCreate so it runs on the first onCreateView of this instance only, not again when
     * the view is rebuilt.
     */
    public boolean created;

    /**
     * The Bundle constructor lets the controller be built with its arguments; both constructors
     * start with empty subscription and composite containers.
     */
    public BaseController2(Bundle bundle) {
        super(bundle);

        this.subscriptions = new CompositeDisposable();
        this.composites = new ArrayList<>();
    }

    public BaseController2() {
        this.subscriptions = new CompositeDisposable();
        this.composites = new ArrayList<>();
    }

    /**
     * Listeners stay in the list while the loop unregisters them, and the list is cleared once at
     * the end; on an empty list the call does nothing.
     */
    public final void clearComposites() {
        Iterator<BaseController> iterator = this.composites.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "composites.iterator()");

        BaseController baseController;
        while(iterator.hasNext()) {
            baseController = iterator.next();
            this.removeLifecycleListener(baseController);
        }

        this.composites.clear();
    }

    public final void addSubscription(Disposable subscription) {
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        this.subscriptions.add(subscription);
    }

    /**
     * Registers the composite for this controller's lifecycle callbacks and records it so
     * clearComposites can detach it at destroy.
     */
    public final void compose(BaseController composite) {
        Intrinsics.checkParameterIsNotNull(composite, "composite");
        this.composites.add(composite);
        this.addLifecycleListener(composite);
    }

    /**
     * Hook called from onDestroyView before the superclass handles the view; empty here, so
     * subclasses override it to release view-bound work.
     */
    public void dispose() {
    }

    /**
     * Replaces this router's whole backstack with the controller as the new root, unlike
     * pushController, which stacks on top; dropped silently while a change is running.
     */
    public final void forcePushController(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        if(!this.swapping) {
            this.getRouter().setRoot(RouterTransaction.with(controller));
        }

    }

    /**
     * Same as the one-argument form, with explicit handlers for showing the new root and for
     * popping it later.
     */
    public final void forcePushController(Controller controller, ControllerChangeHandler pushChangeHandler, ControllerChangeHandler popChangeHandler) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(pushChangeHandler, "pushChangeHandler");
        Intrinsics.checkParameterIsNotNull(popChangeHandler, "popChangeHandler");
        if(!this.swapping) {
            this.getRouter().setRoot(RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler));
        }

    }

    /**
     * Targets the parent's router instead. The parent must be a BaseController2, or the cast
     * throws ClassCastException. With no parent nothing happens, and the parent's swapping flag,
     * not this one's, decides whether the call is dropped.
     */
    public final void forcePushControllerIntoParent(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        BaseController2 parentController = (BaseController2)this.getParentController();
        if(parentController != null) {
            if(!parentController.swapping) {
                parentController.getRouter().setRoot(RouterTransaction.with(controller));
            }

        }
    }

    /**
     * Variant with explicit push and pop change handlers; the same parent and swapping rules
     * apply.
     */
    public final void forcePushControllerIntoParent(Controller controller, ControllerChangeHandler pushChangeHandler, ControllerChangeHandler popChangeHandler) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(pushChangeHandler, "pushChangeHandler");
        Intrinsics.checkParameterIsNotNull(popChangeHandler, "popChangeHandler");
        BaseController2 parentController = (BaseController2)this.getParentController();
        if(parentController != null) {
            if(!parentController.swapping) {
                parentController.getRouter().setRoot(RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler));
            }

        }
    }

    /**
     * Layout resource that inflateView inflates for every new view.
     */
    public abstract int getLayoutId();

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Passing false makes inflate return the inflated layout itself rather than the container,
        // while the container still supplies its layout params.
        View view = inflater.inflate(this.getLayoutId(), container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(layoutId, container, false)");
        return view;
    }

    public final boolean isSwapping() {
        return this.swapping;
    }

    public final boolean isViewAttached() {
        return this.viewAttached;
    }

    /**
     * Events are delivered on the Android main thread so the subscriber can touch views. Errors go
     * to the shared BusErrorHandler, and the disposable is tracked so onDestroy ends the
     * subscription.
     */
    public final <T> void listenBus(EventBus<? extends T> bus, Consumer<? super T> subscriber) {
        Intrinsics.checkParameterIsNotNull(bus, "bus");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        Disposable disposable = bus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, BaseController2.BusErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "bus.toObservable()\n     \u2026ger.e(it, \"Bus Error\") })");

        this.addSubscription(disposable);
    }

    public void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onAttach(view);
        this.viewAttached = true;
        Timber.d("%s onAttach", this.getClass().getSimpleName());
    }

    /**
     * Clears swapping when any change involving this controller finishes, which re-enables the
     * guarded push helpers.
     */
    public void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        Intrinsics.checkParameterIsNotNull(changeHandler, "changeHandler");
        Intrinsics.checkParameterIsNotNull(changeType, "changeType");
        super.onChangeEnded(changeHandler, changeType);
        Timber.d("%s onChangeEnded " + changeType, this.getClass().getSimpleName());
        this.swapping = false;
    }

    /**
     * Set when a change starts, whether this controller is entering or leaving; it stays true
     * until onChangeEnded.
     */
    public void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        Intrinsics.checkParameterIsNotNull(changeHandler, "changeHandler");
        Intrinsics.checkParameterIsNotNull(changeType, "changeType");
        super.onChangeStarted(changeHandler, changeType);
        Timber.d("%s onChangeStarted " + changeType, this.getClass().getSimpleName());
        this.swapping = true;
    }

    /**
     * Called once per instance from onCreateView, before the first view is built; final, so
     * subclasses cannot replace it.
     */
    public final void onCreate() {
        Timber.d("%s onCreateView", this.getClass().getSimpleName());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Timber.d("%s onCreateView ", this.getClass().getSimpleName());
        // created is never reset, so later rebuilds of the view skip onCreate.
        if(!this.created) {
            this.created = true;
            this.onCreate();
        }

        View view = super.onCreateView(inflater, container);
        Intrinsics.checkExpressionValueIsNotNull(view, "super.onCreateView(inflater, container)");
        return view;
    }

    /**
     * Disposes every tracked subscription, then runs the superclass teardown, then detaches and
     * forgets the composed listeners.
     */
    public void onDestroy() {
        this.subscriptions.dispose();
        super.onDestroy();
        this.clearComposites();
        Timber.d("%s onDestroy", this.getClass().getSimpleName());
    }

    /**
     * Calls the dispose hook while the view still exists, before the superclass releases view
     * state.
     */
    public void onDestroyView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.dispose();
        super.onDestroyView(view);
        Timber.d("%s onDestroyView", this.getClass().getSimpleName());
    }

    /**
     * viewAttached is cleared before the superclass detach runs, so code reached from
     * super.onDetach already sees the view as detached.
     */
    public void onDetach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.viewAttached = false;
        super.onDetach(view);
        Timber.d("%s onDetach", this.getClass().getSimpleName());
    }

    /**
     * Removes the top count controllers in one setBackstack call using a SimpleSwapChangeHandler.
     * For example, size 5 and count 2 keep subList(0, 3), the bottom three. A count equal to or
     * above the size does nothing, so the root is never removed this way, and the swapping flag is
     * not checked.
     */
    public final void popControllers(int count) {
        Router router = this.getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "router");
        if(count < router.getBackstackSize()) {
            router.setBackstack(
                    router.getBackstack().subList(0, router.getBackstackSize() - count), new SimpleSwapChangeHandler()
            );
        }

    }

    /**
     * Checks the size first so an empty backstack is left untouched; unlike the push helpers it
     * ignores swapping.
     */
    public final void popCurrentController() {
        Router router = this.getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "router");
        if(router.getBackstackSize() > 0) {
            this.getRouter().popCurrentController();
        }

    }

    /**
     * Stacks the controller on this router with default animations; ignored while swapping.
     */
    public final void pushController(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        if(!this.swapping) {
            this.getRouter().pushController(RouterTransaction.with(controller));
        }

    }

    /**
     * Pushes onto the child router bound to viewGroup, which getChildRouter creates on first use;
     * this path has no swapping check.
     */
    public final void pushController(Controller controller, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        Router childRouter = this.getChildRouter(viewGroup);
        Intrinsics.checkExpressionValueIsNotNull(childRouter, "getChildRouter(viewGroup)");

        childRouter.pushController(RouterTransaction.with(controller));
    }

    /**
     * Same as the one-argument push, with explicit animations for this push and for the later pop.
     */
    public final void pushController(Controller controller, ControllerChangeHandler pushChangeHandler, ControllerChangeHandler popChangeHandler) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(pushChangeHandler, "pushChangeHandler");
        Intrinsics.checkParameterIsNotNull(popChangeHandler, "popChangeHandler");
        if(!this.swapping) {
            this.getRouter().pushController(RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler));
        }

    }

    /**
     * Parent-router version of pushController. It needs a BaseController2 parent, does nothing
     * with no parent, and is gated by the parent's swapping flag.
     */
    public final void pushControllerIntoParent(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        BaseController2 parentController = (BaseController2)this.getParentController();
        if(parentController != null) {
            if(!parentController.swapping) {
                parentController.getRouter().pushController(RouterTransaction.with(controller));
            }

        }
    }

    public final void pushControllerIntoParent(Controller controller, ControllerChangeHandler pushChangeHandler, ControllerChangeHandler popChangeHandler) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(pushChangeHandler, "pushChangeHandler");
        Intrinsics.checkParameterIsNotNull(popChangeHandler, "popChangeHandler");
        BaseController2 parentController = (BaseController2)this.getParentController();
        if(parentController != null) {
            if(!parentController.swapping) {
                parentController.getRouter().pushController(RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler));
            }

        }
    }

    /**
     * Stops tracking the disposable; CompositeDisposable.remove also disposes it.
     */
    public final void removeSubscription(Disposable subscription) {
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        this.subscriptions.remove(subscription);
    }

    /**
     * Sets the child router's root only when it has none, so a repeated call keeps the existing
     * stack.
     */
    public final void setRootController(Controller controller, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        Router childRouter = this.getChildRouter(viewGroup);
        Intrinsics.checkExpressionValueIsNotNull(childRouter, "getChildRouter(viewGroup)");
        if(!childRouter.hasRootController()) {
            childRouter.setRoot(RouterTransaction.with(controller));
        }

    }

    /**
     * Overrides the flag that the change callbacks maintain; leaving it true blocks the guarded
     * pushes until the next onChangeEnded.
     */
    public final void setSwapping(boolean swapping) {
        this.swapping = swapping;
    }

    public final void setViewAttached(boolean viewAttached) {
        this.viewAttached = viewAttached;
    }

    /**
     * Shared error consumer for listenBus: it logs the throwable, and since an Rx error is
     * terminal, that bus subscription ends.
     */
    public static final class BusErrorHandler<T> implements Consumer<Throwable> {

        @Override
        public final void accept(Throwable it) {
            Timber.e(it, "Bus Error");
        }

        public static final BusErrorHandler INSTANCE = new BusErrorHandler();
    }
}
