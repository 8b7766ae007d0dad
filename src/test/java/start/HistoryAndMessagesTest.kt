package start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import start.OnScreen.shownScreen
import start.OnScreen.tapCard
import start.OnScreen.tapText
import app.messages.MessageDetailsController
import app.messages.MessageListFragment
import app.messages.TabMessagesFragment
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.DriveHistoryDetailController
import taxi.tap30.driver.ui.controller.ProfileScreen
import taxi.tap30.driver.ui.controller.TripHistoryController

/** The drive history and the messages, from the home tabs as a driver reaches them. */
class HistoryAndMessagesTest : AppFromStart() {

    private fun topController() = activity.fullScreenRouter.backstack.lastOrNull()?.controller

    @Test
    fun driveHistoryListsTheDrivesAndOpensOnesReceipt() {
        signIn()
        activity.findViewById<View>(R.id.textview_home_tab_profile)!!.performClick()
        tapCard(shownScreen<ProfileScreen>().findViewById(R.id.carditemview_profile_tripshistory)!!)
        waitFor { topController() is TripHistoryController && topController()!!.view != null }
        val list = topController()!!.view!!.findViewById<RecyclerView>(R.id.recyclerview_history_list)!!
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_drivehistory)!!.performClick()
        waitFor { (topController() as? DriveHistoryDetailController)?.view?.findViewById<TextView>(R.id.textview_drivehistorydetail_receipttitle)?.text?.toString() == "رسید سفر" }
        val detail = topController()!!.view!!
        assertEquals("۳۲٫۳۰۰ تومان", detail.findViewById<TextView>(R.id.textview_drivehistorydetail_income)!!.text.toString())
        assertEquals(1, detail.findViewById<android.view.ViewGroup>(R.id.linearlayout_ridedetail_rides)!!.childCount)
    }

    @Test
    fun messageCentreListsTheMessagesOpensOneAndDeletesIt() {
        signIn()
        activity.findViewById<View>(R.id.textview_home_tab_message)!!.performClick()
        val tabs = shownScreen<TabMessagesFragment>()
        val list = shownScreen<MessageListFragment>().findViewById<RecyclerView>(R.id.messageListRecyclerView)!!
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        waitFor { tabs.findViewById<TextView>(R.id.messageTabPublic)!!.text.endsWith("(1)") }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shownScreen<MessageDetailsController>()
        waitFor { detail.findViewById<TextView>(R.id.message_details_title)!!.text.toString() == "ساعت‌های پرتقاضا" }

        detail.findViewById<View>(R.id.btn_message_delete)!!.performClick()
        tapText(activity.getString(R.string.yes))
        waitFor { backend.snapshot("messages").asJsonArray.none { it.asJsonObject["id"].asString == "m1" } }
        val shownAgain = shownScreen<MessageListFragment>().findViewById<RecyclerView>(R.id.messageListRecyclerView)!!
        waitFor { shownAgain.adapter?.itemCount == 1 }
        waitFor { tabs.findViewById<TextView>(R.id.messageTabPublic)!!.text.toString() == activity.getString(R.string.message_tab_public) }
    }

    @Test
    fun theHomeCardOfUnreadMessagesOpensTheMessageCentre() {
        restartBackend()
        signIn()
        val card = String.format(activity.getString(R.string.unread_messages_count), "۲")
        waitFor { OnScreen.viewWithText(activity.window.decorView, card) != null }
        tapText(activity.getString(R.string.see))
        shownScreen<TabMessagesFragment>()
    }
}
