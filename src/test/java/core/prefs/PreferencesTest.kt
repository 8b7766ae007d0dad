package core.prefs

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private data class Point(val x: Int, val y: Int)

    private class Settings {
        var name by stringPref("name", "none")
        var count by intPref("count", 3)
        var point: Point? by GsonPreference(Gson(), "point", null, Point::class.java)
    }

    @Before
    fun setUp() {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedValuesOutliveTheirHolderAndDefaultsShowUntilThen() {
        val settings = Settings()
        assertEquals("none", settings.name)
        assertEquals(3, settings.count)

        settings.name = "driver"
        settings.count = 9
        settings.point = Point(1, 2)

        val later = Settings()
        assertEquals("driver", later.name)
        assertEquals(9, later.count)
        assertEquals(Point(1, 2), later.point)
    }

    @Test
    fun storingNullForgetsTheObject() {
        val settings = Settings()
        settings.point = Point(4, 5)

        settings.point = null

        assertNull(Settings().point)
    }
}
