/*
 * Checks that PushNotificationPongWorker fails when its input data has no id and sends no
 * acknowledgement. setUp registers a PushNotificationApi, built against a signed-in BackendServer,
 * as a Koin single. run then builds the worker by class name through AppWorkerFactory and calls
 * its doWork directly. tearDown stops Koin and the server, so every test starts with a fresh
 * container and backend.
 */
package taxi.tap30.driver.service

import android.app.Application
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.injection.AppWorkerFactory
import backend.BackendServer
import backend.signedIn
import core.prefs.PrefDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.api.PushNotificationApi
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Executors

/** The heartbeat pong without the push's id (the acknowledged ping runs from the start in start.BackgroundTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationPongWorkerTest {

    /**
     * JUnit creates a new instance for each test, so each test starts its own server.
     */
    private val backend = BackendServer.start()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrefDelegate.init(context)
        val api = backend.signedIn().create(PushNotificationApi::class.java)
        // The only binding is the API, which is all the worker is expected to take from Koin.
        startKoin { modules(listOf(module { single { api } })) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Builds the worker by class name through the app's factory, as WorkManager does, and runs it. */
    private fun run(input: Data): ListenableWorker.Result {
        // Serves as both the background executor and the task executor's backing thread.
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt count 1, no tags, and updaters for progress and foreground whose futures are
        // never set.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), AppWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val worker = AppWorkerFactory().createWorker(context, PushNotificationPongWorker::class.java.name, params)
        // doWork is called directly in runBlocking, without WorkManager's scheduling. The cast
        // fails if the factory returns anything other than a CoroutineWorker.
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    @Test
    fun workWithoutAnIdFailsAndSendsNothing() {
        assertEquals(ListenableWorker.Result.failure(), run(Data.EMPTY))
        // The pushAcks array has to stay empty: nothing reached the backend.
        assertEquals(0, backend.snapshot("pushAcks").asJsonArray.size())
    }
}
