package domain

import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors

class UseCaseTest {

    private val work = Executors.newSingleThreadExecutor { Thread(it, "work") }
    private val delivery = Executors.newSingleThreadExecutor { Thread(it, "delivery") }
    private val executor = object : UseCaseExecutor {
        override fun getScheduler(): Scheduler = Schedulers.from(work)
    }
    private val postExecutionThread = object : PostExecutionThread {
        override fun getScheduler(): Scheduler = Schedulers.from(delivery)
    }

    @After
    fun tearDown() {
        work.shutdown()
        delivery.shutdown()
    }

    @Test
    fun executeRunsOnTheExecutorAndDeliversOnThePostExecutionThread() {
        val useCase = object : UseCase<String, Int>(executor, postExecutionThread) {
            override fun interact(params: Int): Single<String> =
                Single.fromCallable { "$params@${Thread.currentThread().name}" }
        }

        val result = useCase.execute(7).map { "$it>${Thread.currentThread().name}" }.blockingGet()

        assertEquals("7@work>delivery", result)
    }

    @Test
    fun completableUseCasePassesFailuresOnTheirWay() {
        val failure = IllegalStateException("refused")
        val useCase = object : CompletableUseCase<Unit>(executor, postExecutionThread) {
            override fun interact(params: Unit): Completable = Completable.error(failure)
        }

        assertEquals(failure, useCase.execute(Unit).blockingGet())
    }
}
