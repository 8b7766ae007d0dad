/*
 * Base presenter that runs Rx work on the executor's scheduler and delivers results on the
 * post-execution thread's scheduler. It also keeps a plain counter of functions still in progress.
 * Callers set the counter with setInProgressFunctions before starting work, then call
 * allFunctionsDone as each piece finishes. Only the call that brings the count to zero returns
 * true.
 */
package app.presenter;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

public class ScheduledUseCase<V> extends core.mvp.BasePresenter<V> {
    public final PostExecutionThread executionThread;
    /**
     * Neither the accessors nor allFunctionsDone synchronize on this counter.
     */
    public int inProgressCount;
    public final UseCaseExecutor executor;

    public ScheduledUseCase(UseCaseExecutor executor, PostExecutionThread executionThread) {
        Intrinsics.checkParameterIsNotNull(executor, "executor");
        Intrinsics.checkParameterIsNotNull(executionThread, "executionThread");
        this.executor = executor;
        this.executionThread = executionThread;
    }

    public final int getInProgressFunctions() {
        return this.inProgressCount;
    }

    public final void setInProgressFunctions(int i2) {
        this.inProgressCount = i2;
    }

    public final <T> Single<T> prepare(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(single, "$this$prepare");
        // subscribeOn decides where the source runs and observeOn where downstream callbacks run.
        // The three prepare overloads apply the same pair to Single, Observable and Completable.
        Single<T> single2 = single.subscribeOn(this.executor.getScheduler()).observeOn(this.executionThread.getScheduler());
        Intrinsics.checkExpressionValueIsNotNull(single2, "this.subscribeOn(executo…xecutionThread.scheduler)");
        return single2;
    }

    public final <T> Observable<T> prepare(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "$this$prepare");
        Observable<T> observable2 = observable.subscribeOn(this.executor.getScheduler()).observeOn(this.executionThread.getScheduler());
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.subscribeOn(executo…xecutionThread.scheduler)");
        return observable2;
    }

    public final Completable prepare(Completable completable) {
        Intrinsics.checkParameterIsNotNull(completable, "$this$prepare");
        Completable completable2 = completable.subscribeOn(this.executor.getScheduler()).observeOn(this.executionThread.getScheduler());
        Intrinsics.checkExpressionValueIsNotNull(completable2, "this.subscribeOn(executo…xecutionThread.scheduler)");
        return completable2;
    }

    // Marks one function as finished; true once none are left in progress
    public final boolean allFunctionsDone() {
        // Decrements before testing. With a count of 2, the first call leaves 1 and returns false,
        // and the second leaves 0 and returns true. A call at 0 leaves -1 and returns false.
        this.inProgressCount -= 1;
        boolean z = true;
        if (this.inProgressCount != 0) {
            z = false;
        }
        if (!z) {
            return false;
        }
        return true;
    }
}
