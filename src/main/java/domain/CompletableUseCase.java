package domain;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Completable;

/**
 * A use case that only completes or fails: the work runs on the executor's scheduler and the
 * outcome is delivered on the post-execution thread.
 */
public abstract class CompletableUseCase<Params> {
    private final UseCaseExecutor useCaseExecutor;
    private final PostExecutionThread postExecutionThread;

    public CompletableUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread) {
        this.useCaseExecutor = useCaseExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Completable interact(Params params);

    public Completable execute(Params params) {
        return interact(params)
                .subscribeOn(useCaseExecutor.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }
}
