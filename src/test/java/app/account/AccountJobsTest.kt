package app.account

import android.app.Application
import app.repository.AppRepository
import app.repository.DeviceInfoProvider
import app.usecase3.UpdateDeviceInfoUseCase
import backend.BackendServer
import backend.signedIn
import com.google.gson.Gson
import core.prefs.PrefDelegate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.api.AppApi

/** Device info, through the app's own classes against the stand-in backend (log in, the code and sign-up run from the start in start.AccountTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        PrefDelegate.init(app)
        backend = BackendServer.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun deviceInfoIsSentOnceUntilItChanges() = runBlocking {
        val retrofit = backend.signedIn(PHONE)
        val store = DeviceInfoProvider(app, 102019001, Gson())
        val update = UpdateDeviceInfoUseCase(AppRepository(retrofit.create(AppApi::class.java), app, Gson()), store)

        update.execute(Unit)

        assertEquals(store.deviceInfo, store.savedDeviceInfo)
        assertEquals("102019001", store.savedDeviceInfo!!.appVersion)
    }

    private companion object {
        const val PHONE = "09120000007"
    }
}
