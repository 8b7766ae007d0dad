package app.repository

import android.app.Application
import org.robolectric.RuntimeEnvironment
import core.prefs.PrefDelegate
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import taxi.tap30.api.DriveApi
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ThemeColor

/**
 * D3: the drive screen learns that its drive ended from the repository's drive stream, though the driver-status poll
 * clears the active trip right after the ended drive was published (start.DriveTest lost that race now and then).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentDriveStreamTest {

    @Test
    fun anEndedDriveReachesTheStreamThoughTheActiveTripIsClearedRightAfter() = runBlocking {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
        val repository = DriveRepositoryImp(Retrofit.Builder().baseUrl("http://localhost/").build().create(DriveApi::class.java))
        val stream = repository.currentDrivesStream
        val ended = CurrentDriveState(
            Drive("5003", emptyList(), null, null, DriveStatus.CANCELED, ServiceCategoryType.NORMAL, ThemeColor("#000000"), 0, 0, null, null), null)

        repository.updateCurrentDriveState(ended)
        repository.clearActiveTrip()

        assertEquals(ended, withTimeout(2_000) { stream.receive() })
    }
}
