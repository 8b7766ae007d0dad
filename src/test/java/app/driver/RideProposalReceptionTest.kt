package app.driver

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkManagerImpl
import app.drive.ApplicationStarter
import app.drive.DaltaTiaAckSender
import app.drive.DaltaTiaNotifier
import app.drive.DriverProposalGate
import app.drive.data.DaltaTiaManager
import app.driver.rideoverlay.DriveProposalPollingService
import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import app.factory.GetDriveProposal
import app.nps.NpsDialogViewModel
import app.repository.AppTimePreferences
import app.repository.DaltaTiaRepositoryImpl
import app.repository.DriverRepositoryImp
import app.repository.DriverStatusRepository
import app.usecase2.UserCallStatusChecker
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import core.prefs.PrefDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import proposal.RideProposalDataStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.DriverApi
import taxi.tap30.api.RegistrationApi
import taxi.tap30.api.RideProposalApi
import taxi.tap30.driver.core.api.ConfirmationDto
import app.dto.DriverOnlineStatusDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.core.api.UpdateDriverStatusRequestDto
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import taxi.tap30.driver.core.entity.DriverStatus

/** Receiving a ride proposal by polling (C1): the gate that holds proposals back, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideProposalReceptionTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var statusStore: DriverStatusRepository
    private val dataStore: RideProposalDataStore = NpsDialogViewModel()
    private val startedFor: MutableList<DaltaTia> = java.util.Collections.synchronizedList(mutableListOf())

    @Before
    fun signInAndGoOnline() {
        PrefDelegate.init(context)
        backend = BackendServer.start()
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()
        retrofit = retrofit(client)
        runBlocking { retrofit.create(DriverApi::class.java).updateDriverStatus(UpdateDriverStatusRequestDto(DriverOnlineStatusDto.ONLINE)) }
        val manager: DaltaTiaManager = DaltaTiaRepositoryImpl(retrofit.create(RideProposalApi::class.java))
        startKoin { modules(module { single { manager } }) }
        statusStore = DriverStatusRepository(context, Gson())
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()

    private fun poll(status: DriverStatus): DriveProposalPollingService {
        statusStore.updateStatus(status)
        val gate = DriverProposalGate(statusStore, dataStore, UserCallStatusChecker(context))
        val displayer = DaltaTiaDisplayer(dataStore, gate, DaltaTiaNotifier(context), ApplicationStarter { startedFor += it }, DaltaTiaAckSender(context))
        val manager = DaltaTiaRepositoryImpl(retrofit.create(RideProposalApi::class.java))
        return DriveProposalPollingService(GetDriveProposal(DriverRepositoryImp(retrofit.create(DriverApi::class.java), AppTimePreferences())), manager, gate, displayer, Dispatchers.IO)
            .also { it.updateWithStatus(status) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun noProposalIsShownWhileTheSurveyIsOpen() {
        statusStore.updateSurveyOpenStatus(true)
        val service = poll(DriverStatus.Online.Idle)

        Thread.sleep(1500)
        service.destroy()

        assertEquals(DaltaTiaStatus.Empty, dataStore.latestStatus)
        assertEquals(emptyList<DaltaTia>(), startedFor)
    }

    private companion object {
        const val PHONE = "09120000001"
    }
}
