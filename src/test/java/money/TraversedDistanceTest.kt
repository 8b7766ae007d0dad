package money

import android.app.Application
import app.course.EnabledFeaturesStore
import app.paging.Loaded
import app.repository.AppRepository
import app.repository.TraversedDistanceRepositoryImpl
import app.ui2.TraversedDistanceViewModel
import app.ui2.TraversedDistanceViewModel.DistanceData
import app.usecase3.GetEnabledFeaturesUseCase
import com.google.gson.Gson
import core.prefs.PrefDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The traversed-distance calculator (F7): the view model loads the distance and prices fuel with the server's config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TraversedDistanceTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theCalculatorPricesTheFuelOfTheDistanceWithTheServersCoefficients() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val traversed = TraversedDistanceRepositoryImpl(driver.api())
        GetEnabledFeaturesUseCase(Now, Now, AppRepository(driver.api(), app, Gson()), traversed, EnabledFeaturesStore())
            .execute(null).blockingGet()
        val viewModel = TraversedDistanceViewModel(traversed)

        viewModel.observe(ResumedScreen) {}
        awaitMain { viewModel.currentState.traverseState is Loaded }

        val data = viewModel.currentState.traverseState.data as DistanceData.EnabledDistanceData
        assertEquals("محاسبه سوخت", data.title)
        assertEquals(TraversedDistanceViewModel.TraversedDistanceIncome(100.0, 5.0, 7500.0),
            viewModel.calculateUserGasRevenue(100.0, isHybrid = true))
    }
}
