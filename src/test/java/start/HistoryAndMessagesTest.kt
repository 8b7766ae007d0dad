/*
 * Walks a driver through the drive history and the message centre using the real activity: it taps
 * views, then waits for the screens that the signed-in home opens. Every test begins with signIn
 * and reaches its screen from a home tab. The tests share only the activity and backend inherited
 * from AppFromStart. The history screens are pushed on the full-screen router, so topController
 * reads that backstack. The message screens are found through shownScreen instead. Each outcome is
 * checked on screen and, where the server changes, in a backend snapshot.
 */
package start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowSettings
import app.messages.MessageDetailsController
import app.messages.MessageListFragment
import app.messages.TabMessagesFragment
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.DriveHistoryDetailController
import taxi.tap30.driver.ui.controller.ProfileScreen
import taxi.tap30.driver.ui.controller.TripHistoryController

/** The drive history and the messages, from the home tabs as a driver reaches them. */
class HistoryAndMessagesTest : AppFromStart() {

    /** The driver has let the app draw over other apps, so the home asks nothing first. */
    @Before
    fun overlayAllowed() = ShadowSettings.setCanDrawOverlays(true)

    /**
     * The last backstack entry is the screen on top, or null when nothing is pushed. Callers use
     * !! only after a wait has confirmed it.
     */
    private fun topController() = activity.fullScreenRouter.backstack.lastOrNull()?.controller

    @Test
    fun driveHistoryListsTheDrivesAndOpensOnesReceipt() {
        signIn()
        tap(activity.findViewById(R.id.textview_home_tab_profile)!!)
        tap(shownScreen<ProfileScreen>().findViewById<View>(R.id.carditemview_profile_tripshistory)!!.findViewById(R.id.rootItem)!!)
        // The controller is pushed before its view is inflated, so the wait also requires a view
        // before findViewById is used on it.
        waitFor { topController() is TripHistoryController && topController()!!.view != null }
        val list = topController()!!.view!!.findViewById<RecyclerView>(R.id.recyclerview_history_list)!!
        // Both conditions are needed: the adapter may already count two rows before the first one
        // is laid out, and tapping needs its view holder.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item_drivehistory)!!)
        // The receipt title appears once the detail has loaded. Comparing it to the expected text
        // waits for the data, not just for the controller.
        waitFor { (topController() as? DriveHistoryDetailController)?.view?.findViewById<TextView>(R.id.textview_drivehistorydetail_receipttitle)?.text?.toString() == "رسید سفر" }
        val detail = topController()!!.view!!
        assertEquals("۳۲٬۳۰۰ تومان", detail.findViewById<TextView>(R.id.textview_drivehistorydetail_income)!!.text.toString())
        // The drive detail lays out one child per ride, and this drive has exactly one.
        assertEquals(1, detail.findViewById<android.view.ViewGroup>(R.id.linearlayout_ridedetail_rides)!!.childCount)
        picture("drive-history-detail")
    }

    @Test
    fun messageCentreListsTheMessagesOpensOneAndDeletesIt() {
        signIn()
        tap(activity.findViewById(R.id.textview_home_tab_message)!!)
        val tabs = shownScreen<TabMessagesFragment>()
        val list = shownScreen<MessageListFragment>().findViewById<RecyclerView>(R.id.messageListRecyclerView)!!
        // The second row, position 1, is the one opened below, so its holder must exist before the
        // tap.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // The public tab's label ends with the unread count in parentheses while an unread message
        // exists.
        waitFor { tabs.findViewById<TextView>(R.id.messageTabPublic)!!.text.endsWith("(۱)") }

        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val detail = shownScreen<MessageDetailsController>()
        waitFor { detail.findViewById<TextView>(R.id.message_details_title)!!.text.toString() == "ساعت‌های پرتقاضا" }

        tap(detail.findViewById(R.id.btn_message_delete)!!)
        tapText(activity.getString(R.string.yes))
        // Deletion is confirmed by the server: the wait ends only when no message with id m1
        // remains in the backend's list.
        waitFor { backend.snapshot("messages").asJsonArray.none { it.asJsonObject["id"].asString == "m1" } }
        val shownAgain = shownScreen<MessageListFragment>().findViewById<RecyclerView>(R.id.messageListRecyclerView)!!
        waitFor { shownAgain.adapter?.itemCount == 1 }
        // With nothing left unread, the public tab's label drops its count and equals the plain
        // string resource.
        waitFor { tabs.findViewById<TextView>(R.id.messageTabPublic)!!.text.toString() == activity.getString(R.string.message_tab_public) }
    }

    @Test
    fun backFromAPrivateMessageShowsThePrivateList() {
        signIn()
        tap(activity.findViewById(R.id.textview_home_tab_message)!!)
        tap(shownScreen<TabMessagesFragment>().findViewById(R.id.messageTabPrivate)!!)
        // The lambda is kept so the same check runs both before opening the message and after
        // coming back.
        val row = { texts(shownScreen<MessageListFragment>()).contains("تسویه انجام شد") }
        waitFor(condition = row)
        // The text view sits inside the row, and the tap goes to its parent, which takes the
        // click.
        tap(viewWithText(shownScreen<MessageListFragment>(), "تسویه انجام شد")!!.parent as View)
        tap(shownScreen<MessageDetailsController>().findViewById(R.id.btn_back)!!)
        val tabs = shownScreen<TabMessagesFragment>()
        // After back, the private list must show again rather than the public default.
        waitFor(condition = row)
        // The tab bar marks the private tab as the chosen one.
        assertEquals(listOf(false, true), listOf(R.id.messageTabPublic, R.id.messageTabPrivate).map { tabs.findViewById<View>(it).isSelected })
    }

    @Test
    fun theHomeCardOfUnreadMessagesOpensTheMessageCentre() {
        // Starts from a fresh seed because the card counts unread messages, which other tests
        // could have changed.
        restartBackend()
        signIn()
        // The card's text is the format resource filled with the count; the expected count is two.
        val card = String.format(activity.getString(R.string.unread_messages_count), "۲")
        waitFor { viewWithText(activity.window.decorView, card) != null }
        // The card's own button: the nearest one around its text.
        val see = activity.getString(R.string.see)
        // Walks up from the card's text through its ancestors and taps the see button found in the
        // nearest one. firstNotNullOf throws if no ancestor holds such a button.
        tap(generateSequence(viewWithText(activity.window.decorView, card)!!) { it.parent as? View }.firstNotNullOf { viewWithText(it, see) })
        shownScreen<TabMessagesFragment>()
    }
}
