/*
 * Watches a stream of user-error events and sends the splash screen to sign-up when one arrives.
 * Attaching a view calls observeUserErrors. That method drops any earlier subscription and
 * subscribes to the CacheStore's observable on the post-execution scheduler. It stores the new
 * subscription in errorSubscription and also registers it with addSubscription. Each event defers
 * a navigation action and writes a debug log. Stream errors go to UserErrorLogger.INSTANCE.
 */
package app.presenter;

import app.bus.CacheStore;
import app.event.UserErrorEvent;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import driver.ui.SplashErrorView;

public final class UserErrorPresenter extends ScheduledUseCase<SplashErrorView> {
    /**
     * Latest subscription made by observeUserErrors; it is null until the first call and is
     * replaced on each later call.
     */
    public Disposable errorSubscription;
    public final PostExecutionThread postExecutionThread;
    public final CacheStore userErrorBus;

    public UserErrorPresenter(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, CacheStore userErrorBus) {
        // The executor and scheduler go to the ScheduledUseCase parent before the null checks, and
        // the scheduler is also kept here for observeOn.
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(userErrorBus, "userErrorBus");
        this.postExecutionThread = postExecutionThread;
        this.userErrorBus = userErrorBus;
    }

    @Override
    public void onViewAttached(SplashErrorView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // super.onViewAttached runs before subscribing, so the view is set up with the parent
        // before any event can defer navigation.
        super.onViewAttached(view);
        observeUserErrors();
    }

    public final void observeUserErrors() {
        Disposable disposable = this.errorSubscription;
        // Disposing the previous subscription first means repeated attaches leave only one live
        // subscription to the bus from this method.
        if (disposable != null) {
            disposable.dispose();
        }
        // observeOn makes each event's handling run on the post-execution scheduler rather than on
        // the thread that published it.
        Disposable subscribe = this.userErrorBus.toObservable().observeOn(this.postExecutionThread.getScheduler()).subscribe(new Consumer<UserErrorEvent>() {
            @Override
            public final void accept(UserErrorEvent userErrorEvent) {
                final class NavigateToSignUpAction implements Function1<SplashErrorView, Unit> {

                    @Override
                    public final Unit invoke(SplashErrorView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The action ignores its argument and reads getView again, so navigation
                        // happens only if a view is attached when it runs.
                        SplashErrorView view = UserErrorPresenter.this.getView();
                        if (view != null) {
                            view.navigateToSignUpView();
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Every event defers its own navigation action, so two events give two navigation
                // calls.
                defer(new NavigateToSignUpAction());
                String str = "User-error has happened...";
                Object[] objArr = new Object[0];
                Timber.d(str, objArr);
            }
        }, UserErrorLogger.INSTANCE);
        // The same Disposable is both registered with addSubscription and kept in
        // errorSubscription, so the next observeUserErrors call can dispose it.
        addSubscription(subscribe);
        this.errorSubscription = subscribe;
    }
}
