package app.eventbus

import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Runs ride status change notifications on the use case executor and the post-execution thread. */
class RideStatusChangedNotifier(
    val useCaseExecutor: UseCaseExecutor,
    val postExecutionThread: PostExecutionThread
)
