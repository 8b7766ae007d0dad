package domain;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Single;

/**
 * A use case whose result is a Single: the work runs on the executor's scheduler and the result
 * is delivered on the post-execution thread.
 */
public abstract class UseCase<T, Params> {
    private final UseCaseExecutor useCaseExecutor;
    private final PostExecutionThread postExecutionThread;

    public UseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread) {
        this.useCaseExecutor = useCaseExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Single<T> interact(Params params);

    public Single<T> execute(Params params) {
        return interact(params)
                .subscribeOn(useCaseExecutor.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }
}
