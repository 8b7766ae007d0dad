/*
 * Base presenter that ties RxJava subscriptions and view work to the view lifecycle. defer runs a
 * callback at once when a view is attached and otherwise queues it. onViewAttached runs
 * onInitialized on the first attach only, then replays and clears the queue. onDestroyed drops
 * queued callbacks, disposes every subscription and replaces the container so new ones can be
 * collected.
 */
package core.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.orhanobut.logger.Logger;

import presentation.MvpView;

public abstract class BasePresenter<V> extends MvpView<V> {

    public CompositeDisposable subscriptions = new CompositeDisposable();
    public boolean needsInitialization = true;

    /**
     * Callbacks waiting for a view. defer, onViewAttached and onDestroyed each synchronize on this
     * list before touching it.
     */
    public final List<Function1<V, Unit>> pendingCallbacks = new CopyOnWriteArrayList();

    @Override
    public void addSubscription(Disposable subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    public final void defer(Function1<? super V, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (isViewAttached()) {
            V view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            callback.invoke(view);
            return;
        }
        synchronized (pendingCallbacks) {
            pendingCallbacks.add((Function1) callback);
        }
    }

    public final boolean isInitialized() {
        return !needsInitialization;
    }

    public void onInitialized() {
    }

    @Override
    public void onDestroyed() {
        synchronized (pendingCallbacks) {
            pendingCallbacks.clear();
            Unit unit = Unit.INSTANCE;
        }
        super.onDestroyed();
        subscriptions.dispose();
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for subscriptions made after destruction.
        this.subscriptions = new CompositeDisposable();
        Logger.d("onDestroyed " + getClass().getSimpleName(), new Object[0]);
    }

    @Override
    public void onViewAttached(V view) {
        super.onViewAttached(view);
        Logger.d("OnViewAttached " + getClass().getSimpleName(), new Object[0]);
        // onInitialized runs before the queued callbacks, and only on the first attach. Nothing
        // here sets needsInitialization back to true.
        if (needsInitialization) {
            onInitialized();
            needsInitialization = false;
        }
        synchronized (pendingCallbacks) {
            for (Function1<V, Unit> function1 : pendingCallbacks) {
                // Queued callbacks receive the view passed to this method, in the order they were
                // queued.
                function1.invoke(view);
            }
            pendingCallbacks.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        Logger.d("onViewDetached " + getClass().getSimpleName(), new Object[0]);
    }

    @Override
    public void removeSubscription(Disposable subscription) {
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
    }
}
