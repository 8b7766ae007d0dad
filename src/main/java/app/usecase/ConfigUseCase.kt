package app.usecase

import executor.PostExecutionThread
import executor.UseCaseExecutor

/**
 * A use case that answers at once with a plain value; by default execute just interacts.
 */
abstract class ConfigUseCase<T, Params>(
    protected val useCaseExecutor: UseCaseExecutor,
    protected val postExecutionThread: PostExecutionThread
) {
    abstract fun interact(config: Params?): T

    open fun execute(config: Params?): T = interact(config)
}
