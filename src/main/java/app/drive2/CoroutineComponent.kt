/*
 * Gives background components a coroutine scope and an Rx subscription container tied to a
 * start/stop lifecycle. start and stop share one lock and call onStart and onStop only when the
 * running state actually changes. restart chains the two, and destroy also cancels launched
 * coroutines.
 */
package app.drive2

import dispatchers.DispatcherRegistry
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import io.reactivex.disposables.CompositeDisposable

abstract class CoroutineComponent(private val dispatcher: CoroutineDispatcher = DispatcherRegistry.coroutineDispatcherProvider().bgDispatcher()) : CoroutineScope {
    /**
     * A supervisor job keeps one failing child coroutine from cancelling its siblings.
     */
    private val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + supervisorJob

    private var disposables = CompositeDisposable()

    private var running: Boolean = false

    private val lock = Any()

    val isRunning: Boolean
        get() = running

    open fun create() {}

    abstract fun onStart()

    abstract fun onStop()

    fun addSubscription(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun restart() {
        stop()
        start()
    }

    open fun destroy() {
        // cancelChildren leaves the job active, so coroutines can still be launched after a later
        // start.
        supervisorJob.cancelChildren()
        stop()
    }

    fun start(startType: StartType = StartType.NORMAL) {
        synchronized(lock) {
            when (startType) {
                StartType.FORCED -> stop()
                StartType.NORMAL -> {
                }
            }
            // A NORMAL start while running skips onStart, while FORCED stops first so onStop then
            // onStart run again.
            if (!isRunning) {
                // Subscriptions added during onStart go into a fresh container.
                disposables.clear()
                disposables = CompositeDisposable()
                onStart()
            }
            running = true
        }
    }

    fun stop() {
        synchronized(lock) {
            // Subscriptions are disposed before onStop, and only if started.
            if (isRunning) {
                disposables.clear()
                onStop()
            }
            running = false
        }
    }

    enum class StartType {
        FORCED, NORMAL
    }
}
