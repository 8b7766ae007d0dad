package executor;

import io.reactivex.Scheduler;

/**
 * Gives the scheduler that use cases do their work on.
 */
public interface UseCaseExecutor {
    Scheduler getScheduler();
}
