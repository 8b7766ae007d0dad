package app.drive3

import android.app.Application
import app.drive.data.DriverStatusStore
import app.drive.polling.DrivePollingMicroService
import app.driver.diagnostics.ErrorReporter
import app.dto.DeviceInfoDto
import app.dto.DriverOnlineStatusDto
import app.dto.ProfileInfoView
import app.error.ErrorMessageParser
import app.repository.AppTimePreferences
import app.repository.DriveRepositoryImp
import app.repository.DriverLocationRepository
import app.repository.DriverRepositoryImp
import app.repository.RideRepositoryImp
import backend.BackendServer
import com.google.gson.Gson
import core.prefs.PrefDelegate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proposal.RideProposalShower
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.DriveApi
import taxi.tap30.api.DriverApi
import taxi.tap30.api.RegistrationApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideProposalApi
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.core.api.UpdateDriverStatusRequestDto
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

/** The in-ride jobs against the stand-in backend, once the driver has accepted a ride. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRideTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var retrofit: Retrofit
    private lateinit var drives: DriveRepositoryImp
    private lateinit var service: DrivePollingMicroService
    private lateinit var driveId: String
    private val errors by lazy { ErrorMessageParser(context, ErrorReporter()) }
    private val ride = RideId(5003)

    @Before
    fun acceptARide() = runBlocking {
        PrefDelegate.init(context)
        backend = BackendServer.start()
        val registration = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url())
            .build().create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()
        retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()
        val driverApi = retrofit.create(DriverApi::class.java)
        driverApi.updateDriverStatus(UpdateDriverStatusRequestDto(DriverOnlineStatusDto.ONLINE))
        val offer = driverApi.getDriverCurrentStatus(null).data.daltaTia!!
        driveId = retrofit.create(RideProposalApi::class.java).daltaTiaAccepted(offer.id).data.driveId

        drives = DriveRepositoryImp(retrofit.create(DriveApi::class.java))
        drives.setDrivePollingFrequencyMillis(100)
        // The home screen's status store is not part of these jobs; it only has to take the updates.
        val statuses = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverStatusStore::class.java)) { _, _, _ -> null } as DriverStatusStore
        val noProposals = object : RideProposalShower {
            override suspend fun showDaltaTia(newDaltaTia: DaltaTia) = Unit
        }
        service = DrivePollingMicroService(
            context, arrayListOf(), drives, DriverRepositoryImp(driverApi, AppTimePreferences()),
            statuses, RideRepositoryImp(retrofit.create(RideApi::class.java)), noProposals
        )
        service.updateWithStatus(DriverStatus.Online.Driving(CurrentDriveState(drives.getDriveById(driveId), null)))
    }

    @After
    fun stop() {
        if (::service.isInitialized) service.destroy()
        backend.stop()
    }

    @Test
    fun theRideStepsOneStatusAtATimeAndASkippedStepIsRefused() = runBlocking {
        val updateStatus = UpdateDriveRideStatusUseCase(service, DriverLocationRepository(retrofit.create(DriverApi::class.java), Gson()))

        val arrived = updateStatus.execute(ride to RideStatus.DRIVER_ARRIVED)

        assertEquals(RideStatus.DRIVER_ARRIVED, arrived.rides.single().status)
        assertEquals(RideStatus.DRIVER_ARRIVED, drives.getDriveById(driveId).rides.single().status)
        val skipped = updateStatus(ride, RideStatus.FINISHED).exceptionOrNull()!!
        assertEquals("وضعیت سفر قابل تغییر نیست", errors.parse(skipped))
        assertEquals(RideStatus.DRIVER_ARRIVED, drives.getDriveById(driveId).rides.single().status)
    }

    private companion object {
        const val PHONE = "09120000001"
        const val DriveViewModelReason = drive.inride.DriveViewModel.PASSENGER_DID_NOT_SHOW_UP_CANCEL_REASON
    }
}
