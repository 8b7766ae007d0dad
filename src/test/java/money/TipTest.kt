package money

import android.app.Application
import app.course.EnabledFeaturesStore
import app.paging.Loaded
import app.repository.AppRepository
import app.drive.data.DriverStatusStore
import app.repository.TipRepositoryImp
import app.repository.TraversedDistanceRepositoryImpl
import app.tip.GetTipSummary
import app.tip.GetTodayTipIncome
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
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import taxi.tap30.driver.core.entity.DriverStatus
import tip.TipViewModel

/** Tips (F6): with tips enabled in the app's features, TipViewModel loads the driver's tip summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TipTest {
    private val driver = SignedInDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theTipCardGetsTheDriversTipStatus() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val features = EnabledFeaturesStore()
        GetEnabledFeaturesUseCase(Now, Now, AppRepository(driver.api(), app, Gson()), TraversedDistanceRepositoryImpl(driver.api()), features)
            .execute(null).blockingGet()
        val viewModel = TipViewModel(GetTodayTipIncome(), GetTipSummary(TipRepositoryImp(driver.api())),
            OfflineDriver, features, Gson())

        viewModel.observe(ResumedScreen) {}
        awaitMain { viewModel.currentState.tipSummary is Loaded }

        val summary = viewModel.currentState.tipSummary.data!!
        assertEquals(true, summary.status.isTippable())
        assertEquals("مسافران می‌توانند انعام بدهند", summary.status.message)
        assertEquals(listOf("انعام کامل به شما می‌رسد"), summary.status.tipStatusInfo.rules)
    }

    /** A driver who stays offline and signed in. */
    private object OfflineDriver : DriverStatusStore {
        override fun getDriverStatus() = emptyFlow<DriverStatus>()
        override fun logoutStateChanged() = Channel<Boolean>()
        override fun isLoadingOnlineStatusFlow() = emptyFlow<Boolean>()
        override fun isOfflineDialogDisplayOpenFlow() = emptyFlow<Boolean>()
        override fun isSurveyOpenFlow() = emptyFlow<Boolean>()
        override fun updateStatus(status: DriverStatus) {}
        override fun updateLoadingOnlineStatus(status: DriverStatus) {}
        override fun hasOnlineStatus() = false
        override fun getOnlineStatus(): DriverStatus = throw IllegalStateException()
        override fun isLoadingOnlineStatus() = false
        override fun updateOfflineDialogDisplayStatus(isOpen: Boolean) {}
        override fun isOfflineDialogDisplayOpen() = false
        override fun userLoggedOut() {}
        override fun updateSurveyOpenStatus(isOpen: Boolean) {}
        override fun isSurveyOpen() = false
        override fun clearCache() {}
    }
}
