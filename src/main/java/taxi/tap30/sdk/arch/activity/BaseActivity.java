package taxi.tap30.sdk.arch.activity;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.scope2.ScopedComponent;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bus.EventBus;

/**
 * Base activity for taxi-sdk
 *
 * @param <Component> component used for dependency injection
 */
public abstract class BaseActivity<Component> extends AppCompatActivity {

    /**
     * A [CompositeDisposable] which collects all subscriptions.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * A [ScopedComponent] for defining injecting scoped component and
     * release that on [onDestroy]
     */
    public ScopedComponent<Component, ?> componentBuilder;

    /**
     * Hook method for dependency injects inside [onCreate].
     * It is called before super.onCreate.
     */
    public abstract void injectDependencies(Component component);

    /**
     * Called from [setContentView] after the views are bound.
     */
    public final void onViewCreated() {
    }

    /**
     * Hook method for providing a component used in activity
     *
     * @return the component builder
     */
    public abstract ScopedComponent<Component, ?> getComponentBuilder();

    /**
     * Order matters here. The component is built and injected before super.onCreate, so injected
     * fields are ready for anything super.onCreate triggers.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        Timber.d("%s onCreate %s", getClass().getSimpleName(), savedInstanceState);
        componentBuilder = getComponentBuilder();
        injectDependencies(componentBuilder.build());
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding runs right after inflation, so bound fields are set before onViewCreated runs.
     */
    @Override public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        onViewCreated();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // On a recreation such as rotation, isFinishing is false, so the scoped component is kept
        // and only released when the activity really ends.
        if (isFinishing()) {
            Timber.d("%s onDestroy release components", getClass().getSimpleName());
            componentBuilder.release();
        }
        // Runs on every destroy, including recreation. A disposed CompositeDisposable also
        // disposes anything added to it later.
        subscriptions.dispose();
        Timber.d("%s onDestroy ", getClass().getSimpleName());
    }

    /**
     * Adds a disposable to the [CompositeDisposable].
     * <p>All added subscriptions are disposed in [onDestroy]</p>
     */
    public final void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    public final void removeSubscription(Disposable subscription) {
        subscriptions.remove(subscription);
    }

    /**
     * Bus events go to the subscriber, and errors only reach ErrorLogger. The subscription ends
     * with the activity's onDestroy.
     */
    public final <T> void listenBus(EventBus<? extends T> bus,
                                    Consumer<? super T> subscriber) {
        Disposable disposable = bus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber,
                        ErrorLogger.INSTANCE);
        addSubscription(disposable);
    }
}
