package presentation;

import io.reactivex.disposables.Disposable;

/**
 * Presenter side of a view binding: holds the attached view between onViewAttached and
 * onViewDetached.
 */
public abstract class MvpView<V> {

    private V view;

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void onViewAttached(V view) {
        this.view = view;
    }

    public void onViewDetached() {
        this.view = null;
    }

    public void onDestroyed() {
    }

    public abstract void addSubscription(Disposable subscription);

    public abstract void removeSubscription(Disposable subscription);
}
