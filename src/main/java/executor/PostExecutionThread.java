package executor;

import io.reactivex.Scheduler;

/**
 * Gives the scheduler that use case results are delivered on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
