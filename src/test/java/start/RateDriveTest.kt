/*
 * Checks what follows a finished ride that the driver has not rated yet. On sign-in the app opens
 * the rating screen first. Most tests use `rateThePassenger`, which takes a ride from a second
 * device, finishes it, signs in, starts the services and rates the passenger. Each test then
 * checks the survey or the server's record through `ride(id)` and `backend.snapshot`. One test
 * instead edits the seed before sign-in, so the rating screen opens for a made-up line drive.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import app.driver.client.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tap30.driver.feature.drive.rating.RateDriveScreen
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.survey.SurveyScreen

/** The jobs after a ride: the driver finished a ride and has not rated its passenger yet, so the start shows the rating. */
class RateDriveTest : InARide() {

    @Test
    fun theDriverSeesTheReceiptAndRatesThePassenger() {
        val ride = rateThePassenger()
        // Tapping the first child of the rating view stores a `driverRating` of 10 on the server.
        assertEquals(10, ride(ride)["driverRating"].asInt)
        waitFor { screen() is SurveyScreen }
    }

    @Test
    fun theDriverAnswersThePostRideQuestionnaire() {
        rateThePassenger()
        waitFor { screen() is SurveyScreen }
        val survey = screen()!!.requireView()
        assertEquals("سفر چطور بود؟", survey.findViewById<TextView>(R.id.surveyQuestionText).text.toString())
        val choices = survey.findViewById<RecyclerView>(R.id.surveyChoicesRecycler)
        val next = survey.findViewById<View>(R.id.surveyNextButton).findViewById<View>(R.id.loadingButton)
        // The seeded question has two choices.
        waitFor { choices.childCount == 2 }
        // Pressing next with no choice made opens the description input with next disabled. Going
        // back brings the two choices again with the input gone.
        tap(next)
        waitFor { choices.findViewById<EditText>(R.id.itemDescriptionInput) != null }
        assertFalse(next.isEnabled)
        tap(survey.findViewById(R.id.surveyPreviousButton))
        waitFor { choices.childCount == 2 && choices.findViewById<EditText>(R.id.itemDescriptionInput) == null }
        // After the second choice is picked, next leads to the input with next enabled. The typed
        // comment and the single question id 2 then appear in the last drive's `survey`.
        tap(choices.getChildAt(1).findViewById(R.id.choiceBackView))
        tap(next)
        waitFor { choices.findViewById<EditText>(R.id.itemDescriptionInput) != null && next.isEnabled }
        choices.findViewById<EditText>(R.id.itemDescriptionInput).setText("راه شلوغ بود")
        tap(next)
        waitFor { screen() is HomeScreen }
        val answer = backend.snapshot("drives").asJsonArray.last().asJsonObject["survey"].asJsonObject
        assertEquals("راه شلوغ بود", answer["comment"].asString)
        assertEquals(2, answer["questions"].asJsonArray.single().asJsonObject["id"].asInt)
    }

    @Test
    fun theDriverOfALineDriveIsToldTheCashOfItsLastPassenger() {
        restartBackend { seed ->
            val drives = seed["drives"].asJsonArray
            val rides = JsonArray()
            for ((id, share, payment) in listOf(Triple(5101, 31000, "CREDIT"), Triple(5102, 19000, "CASH"))) {
                rides.add(drives[0].asJsonObject["rides"].asJsonArray[0].deepCopy().asJsonObject.apply {
                    addProperty("id", id); addProperty("passengerShare", share); addProperty("paymentMethod", payment); addProperty("isPassengerRated", false)
                })
            }
            // The new drive `d9` has category LINE and holds both rides, so on sign-in the start
            // shows its rating.
            drives.add(drives[0].deepCopy().asJsonObject.apply { addProperty("id", "d9"); addProperty("carCategoryType", "LINE"); add("rides", rides) })
        }
        signIn()
        waitFor { screen() is RateDriveScreen }
        // The notice names the cash ride's share of 19000, not the credit ride's 31000.
        assertEquals("از مسافر دوم، ۱۹٬۰۰۰ تومان نقد بگیرید", activity.findViewById<TextView>(R.id.textview_endoftrip_paymentmethod).text.toString())
    }

    /** The ride taken and finished, the start shows its receipt and the driver rates its passenger well; the ride's id. */
    private fun rateThePassenger(): Int {
        val device = otherDevice()
        val ride = takeARide(device)
        finish(device, ride)
        signIn()
        // Services are started after sign-in and before the rating screen is awaited.
        startServices()
        waitFor { screen() is RateDriveScreen }
        assertTrue(activity.findViewById<TextView>(R.id.textview_receiptlist_income).text.contains("۳۸٬۰۰۰"))
        // The rating view may not exist yet when the screen first shows, so it is awaited before
        // its first child is tapped.
        waitFor { activity.findViewById<ViewGroup>(R.id.normalratingview_itemratenormal) != null }
        tap(activity.findViewById<ViewGroup>(R.id.normalratingview_itemratenormal).getChildAt(0))
        // The method returns only once the server marks the ride rated.
        waitFor { ride(ride)["isPassengerRated"].asBoolean }
        return ride
    }
}
