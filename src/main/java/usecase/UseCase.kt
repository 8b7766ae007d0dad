package usecase

/**
 * A suspending use case: callers run it from a coroutine on the dispatcher they choose.
 */
abstract class UseCase<Params, Result> {
    abstract suspend fun execute(param: Params): Result
}
