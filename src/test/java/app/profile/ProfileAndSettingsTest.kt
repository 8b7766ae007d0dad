package app.profile

import android.app.Application
import app.bus.EventRelay
import app.chabok.ChabokAgentImpl
import app.course.EnabledFeaturesStore
import app.course.ProfilePageStore
import app.drive.data.DriverStatusStore
import app.driver.diagnostics.AnalyticsAgent
import app.driver.usecase.GetDriverAdditionInfo
import app.driver.usecase.GetDriverProfileUseCase
import app.driver.usecase.GetProfilePageData
import app.driver.usecase.LogoutUseCase
import app.event.RegistrationState
import app.paging.Failure
import app.paging.Success
import app.presenter.DriverProfilePresenter
import app.presenter.ProfilePresenter
import app.repository.AppRepository
import app.repository.AppTimePreferences
import app.repository.DriverRepositoryImp
import app.repository.LoyaltyRepository
import app.repository.TraversedDistanceRepositoryImpl
import app.repository.UserRepository
import app.repository.UserRepositoryImp
import app.repository.UserSettingsRepository
import app.repository.ZoneConfigRepositoryImp
import app.setting.SettingPresenter
import app.setting.SettingView
import app.setting.optout.OptOutReasonsViewModel
import app.setting.optout.OptOutReasonsViewModel.OptOutParams
import app.usecase2.DeleteAccountExecutor
import app.usecase3.GetEnabledFeaturesUseCase
import account.AuthAccountManager
import android.accounts.AccountManager
import com.google.gson.Gson
import core.errors.ThrowableParser
import core.prefs.PrefDelegate
import driver.ui.DriverMainView
import driver.ui.ProfileMessageView
import kotlinx.coroutines.runBlocking
import loyalty.GetLoyaltyStatusUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.api.AppApi
import taxi.tap30.api.DriverApi
import taxi.tap30.api.LoyaltyApi
import taxi.tap30.api.TraverseDistanceAPI
import taxi.tap30.api.ZoneConfigApi
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.Car
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig

/** Issue 15: the profile tab, profile info, settings and leaving the line service, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileAndSettingsTest {

    private val app: Application = RuntimeEnvironment.getApplication().also { PrefDelegate.init(it) }
    private val backend = ProfileBackend()
    private val drivers = DriverRepositoryImp(backend.api(DriverApi::class.java), AppTimePreferences())
    private val profile = GetDriverProfileUseCase(Now, Now, drivers, UserRepository())
    private val features = GetEnabledFeaturesUseCase(Now, Now, AppRepository(backend.api(AppApi::class.java), app, Gson()),
        TraversedDistanceRepositoryImpl(backend.api(TraverseDistanceAPI::class.java)), EnabledFeaturesStore())
    private val parser = ThrowableParser { it.message }
    private val calls = Calls()

    @After
    fun stop() = backend.stop()

    @Test
    fun leavingTheLineSendsTheReasonAndAnUnknownReasonIsRefused() {
        val analytics = Calls()
        val viewModel = OptOutReasonsViewModel(drivers, recorder<AnalyticsAgent>(analytics))
        runBlocking { drivers.selectLineCarCategory() }

        viewModel.optOutOfLine(OptOutParams(LineOptOutReason("NOT_A_REASON", "?", null), null))
        awaitMain { viewModel.currentState.optingOut is Failure }
        viewModel.optOutOfLine(OptOutParams(LineOptOutReason("OTHER", "دلایل دیگر", null), "دور است"))
        awaitMain { viewModel.currentState.optingOut is Success }

        assertEquals(ServiceCategoryType.NORMAL, runBlocking { drivers.getSelectedCarCategory() })
        assertEquals(listOf("reportLineOptOutFinalConfirmed"), analytics.names())
    }
}
