/*
 * Checks that an online, idle driver is neither offered nor shown a ride proposal while the survey
 * is marked open, and gets one once it closes. Setup signs in to BackendServer, puts the driver
 * online on the server and registers a DaltaTiaManager in Koin. poll then wires a status store,
 * DriverProposalGate, DaltaTiaDisplayer and DriveProposalPollingService together over one data
 * store. The test reads results from three places: the server's count of offered proposals, the
 * data store's latest status, and the startedFor list that the ApplicationStarter callback fills.
 * The @After step stops Koin and the server and clears the WorkManager delegate.
 */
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
import app.factory.GetDriveProposal
import app.nps.NpsDialogViewModel
import app.repository.AppTimePreferences
import app.repository.DaltaTiaRepositoryImpl
import app.repository.DriverRepositoryImp
import app.repository.DriverStatusRepository
import app.usecase2.UserCallStatusChecker
import backend.BackendServer
import backend.signedIn
import com.google.gson.Gson
import core.prefs.PrefDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import taxi.tap30.api.DriverApi
import taxi.tap30.api.RideProposalApi
import app.dto.DriverOnlineStatusDto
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
    private lateinit var retrofit: Retrofit
    private lateinit var statusStore: DriverStatusRepository
    /**
     * NpsDialogViewModel serves as the RideProposalDataStore that the gate and the displayer
     * share, so the test reads latestStatus from the same object they write.
     */
    private val dataStore: RideProposalDataStore = NpsDialogViewModel()
    /**
     * Filled by the ApplicationStarter callback while the service polls on Dispatchers.IO, and
     * read from the test thread, hence a synchronized list.
     */
    private val startedFor: MutableList<DaltaTia> = java.util.Collections.synchronizedList(mutableListOf())

    @Before
    fun signInAndGoOnline() {
        PrefDelegate.init(context)
        backend = BackendServer.start()
        retrofit = backend.signedIn()
        // The driver is set online on the server before any polling starts; the call runs inside
        // runBlocking, so setup waits for it to finish.
        runBlocking { retrofit.create(DriverApi::class.java).updateDriverStatus(UpdateDriverStatusRequestDto(DriverOnlineStatusDto.ONLINE)) }
        val manager: DaltaTiaManager = DaltaTiaRepositoryImpl(retrofit.create(RideProposalApi::class.java))
        // The manager is registered as a Koin single; stopKoin in stop() must undo this, or the
        // next test's startKoin would fail because a Koin context already exists.
        startKoin { modules(module { single { manager } }) }
        statusStore = DriverStatusRepository(context, Gson())
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * The status is stored before the gate is built, so the gate reads it. The gate, the displayer
     * and the service are then built over the same data store and Retrofit instance, and the
     * service is handed the same status. Each call builds a fresh manager.
     */
    private fun poll(status: DriverStatus): DriveProposalPollingService {
        statusStore.updateStatus(status)
        val gate = DriverProposalGate(statusStore, dataStore, UserCallStatusChecker(context))
        // The ApplicationStarter lambda records each DaltaTia the displayer asks to start the app
        // for, which is how the test sees that a proposal was shown.
        val displayer = DaltaTiaDisplayer(dataStore, gate, DaltaTiaNotifier(context), ApplicationStarter { startedFor += it }, DaltaTiaAckSender(context))
        val manager = DaltaTiaRepositoryImpl(retrofit.create(RideProposalApi::class.java))
        return DriveProposalPollingService(GetDriveProposal(DriverRepositoryImp(retrofit.create(DriverApi::class.java), AppTimePreferences())), manager, gate, displayer, Dispatchers.IO)
            .also { it.updateWithStatus(status) }
    }

    /**
     * Polls the condition for up to 10 seconds, draining the Robolectric main looper every 50 ms
     * so that work posted to the main thread runs, and then asserts the condition. A condition
     * that never holds fails after the deadline instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    /** How many proposals the server has offered the driver. */
    private fun offered() = backend.snapshot("driver").asJsonObject["proposalsOffered"].asInt

    @Test
    fun noProposalIsAskedForOrShownWhileTheSurveyIsOpen() {
        // The survey is marked open before polling starts, so the gate is closed from the first
        // poll.
        statusStore.updateSurveyOpenStatus(true)
        val service = poll(DriverStatus.Online.Idle)

        // The condition here is only a deadline, so waitFor acts as a 1.5-second pause that keeps
        // draining the main looper.
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
        // After that window the server has offered nothing, the data store is still Empty and no
        // app start was requested.
        assertEquals(0, offered())
        assertEquals(DaltaTiaStatus.Empty, dataStore.latestStatus)
        assertEquals(emptyList<DaltaTia>(), startedFor)

        // Once the survey closes, the polling starts: the server offers the proposal and the app shows it.
        statusStore.updateSurveyOpenStatus(false)
        // Waits up to 10 seconds for the displayer to start the app for the proposal.
        waitFor { startedFor.isNotEmpty() }
        // The service is destroyed before the count is read, so a later poll cannot add an offer.
        // A count of one shows the proposal was offered once.
        service.destroy()
        assertEquals(1, offered())
    }
}
