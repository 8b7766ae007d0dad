/*
 * Conductor controller base that ties a scoped dependency component, Rx subscriptions, navigation
 * helpers and composed lifecycle listeners to the controller's lifecycle. Each view creation
 * rebuilds and injects the component, then runs onCreate only the first time, and then inflates
 * and binds the view. The swapping flag is true while a change transition runs, and the push and
 * force-push helpers drop calls made during it. Destruction releases the component, disposes every
 * subscription and unregisters all composed listeners.
 */
package app.ui;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bus.EventBus;

import timber.log.Timber;

import app.base2.BaseController;

import app.scope2.ScopedComponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ComponentController<Component> extends ButterKnifeController {
    /**
     * Set on the first view creation so that onCreate runs once per controller instance.
     */
    public boolean injected;
    /**
     * True between onAttach and onDetach.
     */
    public boolean viewAttached;
    /**
     * True from onChangeStarted to onChangeEnded.
     */
    public boolean swapping;

    /**
     * Disposed in onDestroy; RxJava then disposes anything added later right away.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Holds the builder from the latest view creation; onDestroy releases it if set.
     */
    public ScopedComponent<Component, ?> componentBuilder;
    /**
     * Controllers registered through compose as lifecycle listeners of this controller.
     */
    public final ArrayList<BaseController> composites = new ArrayList<>();

    /**
     * Called on every view creation; the component its build() returns is passed to
     * injectDependencies.
     */
    public abstract ScopedComponent<Component, ?> getComponentBuilder();

    public abstract void injectDependencies(Component component);

    public ComponentController() {
    }

    public ComponentController(Bundle args) {
        super(args);
    }

    /**
     * Hook run from onDestroyView before the views are unbound; empty by default.
     */
    public void dispose() {
        // Do nothing
    }

    /**
     * Runs once, after the first injection and before the first inflation.
     */
    public final void onCreate() {
        Timber.d("%s onCreateView", getClass().getSimpleName());
    }

    public abstract int getLayoutId();

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here because Conductor adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        viewAttached = true;
        Timber.d("%s onAttach", getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Timber.d("%s onCreateView ", getClass().getSimpleName());
        // A new component is obtained and injected on every view creation, not only the first.
        componentBuilder = getComponentBuilder();
        injectDependencies(componentBuilder.build());
        // onCreate runs only for the first view of this controller
        if (!injected) {
            injected = true;
            onCreate();
        }
        // Inflation and binding happen after injection, so injected fields are ready in
        // onViewCreated.
        return super.onCreateView(inflater, container);
    }

    /**
     * A push made during a running change is dropped, not queued.
     */
    public final void pushController(Controller controller) {
        if (swapping) {
            return;
        }
        getRouter().pushController(RouterTransaction.with(controller));
    }

    public final void pushController(Controller controller,
                                     ControllerChangeHandler pushChangeHandler,
                                     ControllerChangeHandler popChangeHandler) {
        if (swapping) {
            return;
        }
        getRouter().pushController(RouterTransaction
                .with(controller)
                .pushChangeHandler(pushChangeHandler)
                .popChangeHandler(popChangeHandler));
    }

    /**
     * Pushes onto the child router for the given container, and unlike the other push helpers it
     * does not check the swapping flag.
     */
    public final void pushController(Controller controller,
                                     ViewGroup viewGroup) {
        Router router = getChildRouter(viewGroup);
        router.pushController(RouterTransaction.with(controller));
    }

    /**
     * Sets the root only when the child router has none, so repeated calls keep the existing child
     * stack.
     */
    public final void setRootController(Controller controller,
                                        ViewGroup viewGroup) {
        Router router = getChildRouter(viewGroup);
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controller));
        }
    }

    /**
     * Replaces the whole back stack with this controller as its only entry.
     */
    public final void forcePushController(Controller controller) {

        if (swapping) {
            return;
        }
        getRouter().setRoot(RouterTransaction.with(controller));
    }

    /**
     * Keeps the bottom entries and swaps them in without animation. For example, with a stack size
     * of 5 and n of 2, entries 0 to 2 are kept.
     */
    public final void popControllers(int numberOfRemovedControllers) {
        Router router = getRouter();
        int backStackSize = router.getBackstackSize();
        // When n is equal to or larger than the stack size, nothing is popped.
        if (numberOfRemovedControllers < backStackSize) {
            List keptControllers = router.getBackstack()
                .subList(0, backStackSize - numberOfRemovedControllers);
            router.setBackstack(keptControllers, new SimpleSwapChangeHandler());
        }
    }

    public final void forcePushController(Controller controller,
                                          ControllerChangeHandler pushChangeHandler,
                                          ControllerChangeHandler popChangeHandler) {
        if (swapping) {
            return;
        }
        getRouter().setRoot(RouterTransaction
                .with(controller)
                .pushChangeHandler(pushChangeHandler)
                .popChangeHandler(popChangeHandler));
    }

    /**
     * The cast requires the parent to be a ComponentController; with no parent, or while the
     * parent is swapping, nothing happens.
     */
    public final void pushControllerIntoParent(Controller controller) {
        ComponentController controllerController
                = (ComponentController) getParentController();
        if (controllerController != null && !controllerController.swapping) {
            controllerController.getRouter()
                .pushController(RouterTransaction.with(controller));
        }
    }

    public final void pushControllerIntoParent(Controller controller,
                                               ControllerChangeHandler pushChangeHandler,
                                               ControllerChangeHandler popChangeHandler) {
        ComponentController controllerController
                = (ComponentController) getParentController();
        if (controllerController != null && !controllerController.swapping) {
            controllerController.getRouter()
                .pushController(RouterTransaction
                        .with(controller)
                        .pushChangeHandler(pushChangeHandler)
                        .popChangeHandler(popChangeHandler));
        }
    }

    /**
     * Pops only when the back stack is not empty.
     */
    public final void popCurrentController() {
        Router router = getRouter();
        if (router.getBackstackSize() > 0) {
            getRouter().popCurrentController();
        }
    }

    /**
     * Same as forcePushController, but on the parent's router, with the same null and swapping
     * checks as pushControllerIntoParent.
     */
    public final void forcePushControllerIntoParent(Controller controller) {
        ComponentController controllerController
                = (ComponentController) getParentController();
        if (controllerController != null && !controllerController.swapping) {
            controllerController.getRouter()
                .setRoot(RouterTransaction.with(controller));
        }
    }

    public final void forcePushControllerIntoParent(Controller controller,
                                                    ControllerChangeHandler pushChangeHandler,
                                                    ControllerChangeHandler popChangeHandler) {
        ComponentController controllerController
                = (ComponentController) getParentController();
        if (controllerController != null && !controllerController.swapping) {
            controllerController.getRouter()
                .setRoot(RouterTransaction
                        .with(controller)
                        .pushChangeHandler(pushChangeHandler)
                        .popChangeHandler(popChangeHandler));
        }
    }
    /**
     * Delivers bus events on the Android main thread.
     */
    public final <T> void listenBus(EventBus<? extends T> bus,
                                    Consumer<? super T> subscriber) {
        // Errors go to BusErrorLogger rather than RxJava's global error handler, and the
        // subscription is tracked so onDestroy disposes it.
        addSubscription(bus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, BusErrorLogger.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // The component is released before subscriptions are disposed, and composed listeners are
        // unregistered only after Conductor's own destroy handling.
        ScopedComponent scopedComponent = componentBuilder;
        if (scopedComponent != null) {
            scopedComponent.release();
        }
        this.subscriptions.dispose();
        super.onDestroy();

        removeAllComposites();

        Timber.d("%s onDestroy", getClass().getSimpleName());
    }

    @Override
    public void onDestroyView(View view) {
        // The dispose hook runs before the superclass unbinds the views, so subclasses can still
        // use bound views in it.
        dispose();
        super.onDestroyView(view);
        Timber.d("%s onDestroyView", getClass().getSimpleName());
    }

    @Override
    public void onDetach(View view) {
        // Cleared before Conductor's detach handling runs.
        viewAttached = false;
        super.onDetach(view);
        Timber.d("%s onDetach", getClass().getSimpleName());
    }

    @Override
    public void onChangeStarted(ControllerChangeHandler changeHandler,
                                ControllerChangeType changeType) {
        super.onChangeStarted(changeHandler, changeType);
        Timber.d("%s onChangeStarted " + changeType, getClass().getSimpleName());
        // Set after the superclass call; the push and force-push helpers check this flag.
        swapping = true;
    }

    @Override
    public void onChangeEnded(ControllerChangeHandler changeHandler,
                              ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        Timber.d("%s onChangeEnded " + changeType, getClass().getSimpleName());
        // Clearing the flag lets the guarded push helpers act again.
        swapping = false;
    }

    public final void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    /**
     * In RxJava, removing a subscription from the composite also disposes it.
     */
    public final void removeSubscription(Disposable subscription) {
        subscriptions.remove(subscription);
    }

    public final boolean isSwapping() {
        return swapping;
    }

    public final boolean isViewAttached() {
        return viewAttached;
    }

    public final void setSwapping(boolean swapping) {
        this.swapping = swapping;
    }

    public final void setViewAttached(boolean viewAttached) {
        this.viewAttached = viewAttached;
    }

    /**
     * The controller then gets this controller's lifecycle callbacks until removeAllComposites
     * runs.
     */
    public final void compose(BaseController baseController) {
        composites.add(baseController);
        addLifecycleListener(baseController);
    }

    /**
     * Unregisters each composite before clearing the list; onDestroy calls this last.
     */
    public final void removeAllComposites(){
        Iterator<BaseController> iterator = composites.iterator();
        while (iterator.hasNext()){
            removeLifecycleListener(iterator.next());
        }
        composites.clear();
    }
}
