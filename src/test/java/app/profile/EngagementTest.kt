/*
 * Checks that DriverBadgeViewModel reports an earned badge until the badge is marked seen. The
 * writer, reader and seen marker share no object in the test, so the badge has to pass between
 * them through storage. The view model was built before the badge was written, which shows that
 * driverEarnedBadge is looked up when it is read.
 */
package app.profile

import android.app.Application
import app.badge2.BadgeSeenMarker
import app.badge2.EarnedBadgeReader
import app.badge2.EarnedBadgeWriter
import app.driver2.DriverBadgeViewModel
import app.dto.EarnedBadge
import com.google.gson.Gson
import core.prefs.PrefDelegate
import dispatchers.DispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An earned badge once seen (referral, the club, the score and the badge's showing run from the start in start.EngagementTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementTest {

    @Test
    fun anEarnedBadgeIsShownUntilItIsSeen() {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
        val badge = EarnedBadge(EarnedBadge.Icon("https://example.org/b.png", "https://example.org/b-small.png"), "ستاره", "۱۰۰ سفر", true)
        val viewModel = DriverBadgeViewModel(EarnedBadgeReader(Gson()), BadgeSeenMarker(Gson()), DispatcherRegistry.coroutineDispatcherProvider())

        // Written after the view model exists.
        EarnedBadgeWriter(Gson()).setEarnedBadge(badge)
        assertEquals(badge, viewModel.driverEarnedBadge)
        viewModel.markBadgeAsSeen(badge)

        // After markBadgeAsSeen, later reads return null.
        assertNull(viewModel.driverEarnedBadge)
    }
}
