package base;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import io.reactivex.Observable;

/**
 * A use case whose result is a stream: it is subscribed on the executor's scheduler and its items
 * are delivered on the post-execution thread.
 */
public abstract class StreamUseCase<T, Params> {
    private final UseCaseExecutor useCaseExecutor;
    private final PostExecutionThread postExecutionThread;

    public StreamUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread) {
        this.useCaseExecutor = useCaseExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> interact(Params params);

    public Observable<T> execute(Params params) {
        return interact(params)
                .subscribeOn(useCaseExecutor.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }
}
