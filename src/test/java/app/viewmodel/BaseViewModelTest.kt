package app.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private class CounterViewModel : BaseViewModel<Int>(0) {
        var creations = 0

        override fun onCreate() {
            creations++
        }

        fun add(amount: Int) = applyState { it + amount }
    }

    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun observersGetTheStateThenEachNewOneAndOnCreateRunsOnce() {
        val viewModel = CounterViewModel()
        val seen = mutableListOf<Int>()

        viewModel.observe(owner) { seen.add(it) }
        viewModel.observe(owner) { }
        viewModel.add(2)
        viewModel.add(3)

        assertEquals(1, viewModel.creations)
        assertEquals(listOf(0, 2, 5), seen)
        assertEquals(5, viewModel.currentState)
    }
}
