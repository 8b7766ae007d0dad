package start

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.DriverApplication
import taxi.tap30.driver.feature.main.MainActivity
import taxi.tap30.driver.ui.controller.LoginScreen
import java.time.Duration

/** The app starts from its Application and launcher activity and shows the login screen to a new driver. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun newDriverSeesTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(DriverApplication::class.java, app.javaClass)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(LoginScreen::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }
}
