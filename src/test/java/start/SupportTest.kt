/*
 * Drives the support flows on Robolectric from the profile tab into FaqActivity. Each test then
 * walks either its navigation-hosted screens or the legacy help views and checks what the backend
 * recorded in its snapshots, or which intent an activity started. openFaq sets the faq field, and
 * faqScreen, list, tapRow, tap(id) and tapText all read it, so they work only after openFaq has
 * run, directly or through openQuestion or openTicket. Screens arrive through navigation and
 * server replies, so each step waits for a condition with waitFor rather than idling once. The
 * tests that use the older help screens call withLegacyHelp before openFaq.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.datetime.toJalaliDateExpression
import app.driver.client.resources.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.faq.ui.submit.TicketRideHistoryActivity
import taxi.tap30.driver.feature.faq.FaqActivity
import java.io.File
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.PackageNameIssueController
import taxi.tap30.driver.ui.controller.TutorialController
import taxi.tap30.driver.ui.controller.TraversedDistanceCalculatorScreen
import taxi.tap30.driver.ui.controller.WebViewScreen
import taxi.tap30.driver.ui.controller.CourseDetailController

/** Support: the FAQ and tickets, call support, the clone-app report, tutorials, notices. */
class SupportTest : AppFromStart() {

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if a helper reads it before
     * openFaq has assigned it.
     */
    lateinit var faq: FaqActivity

    /** Each test starts from the seeded state. */
    @Before
    fun seededBackend() = restartBackend()

    @Before
    fun browser() = browserOnDevice()

    /** The driver has let the app draw over other apps, as the home asks, so no request covers the tabs. */
    @Before
    fun overlayAllowed() = ShadowSettings.setCanDrawOverlays(true)

    /** Opens the FAQ, its [category], the subcategory in [row], then that subcategory's first question. */
    private fun openQuestion(row: Int, category: Int = 0) {
        openFaq()
        tapRow(R.id.faqCategoryList, category)
        // tapRow reads its list from faqScreen, so the next tap has to wait until the subcategory
        // screen is the primary navigation fragment. Otherwise it would search the category screen
        // that is still current.
        waitFor { faqScreen() is ui.faq.FaqSubcategoryScreen }
        tapRow(R.id.faqSubcategoryList, row)
        // Again waits for the navigation to settle before looking up the questions list, which
        // exists only in the new screen.
        waitFor { faqScreen() is app.faq3.FaqQuestionsScreen }
        tapRow(R.id.faqQuestionsList, 0)
    }

    @Test
    fun aFaqAnswerIsRatedGood() {
        // Category 0, subcategory 0, first question: this path is expected to end on the plain
        // details screen that carries the rating row.
        openQuestion(0)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.FaqQuestionDetailsScreen }
        val good = faqScreen()!!.requireView().findViewById<View>(R.id.faqRatingGoodRate)
        val loading = faqScreen()!!.requireView().findViewById<View>(R.id.faqRatingLoading)
        // Requiring both conditions makes the tap land on the rating button after loading has
        // finished, not while the loading view covers the row.
        waitFor { good.isShown && !loading.isShown }
        tap(good)
        // Matches against the whole serialized faq snapshot, so a GOOD rating on any question in
        // it satisfies the wait.
        waitFor { backend.snapshot("faq").toString().contains("\"userRating\":\"GOOD\"") }
    }

    @Test
    fun theFuelCalculatorOpensTheRulesPageInAWebView() {
        signIn()
        // The cast fails with ClassCastException if sign-in ends on any screen other than the
        // home.
        val home = screen() as HomeScreen
        tap(activity.findViewById<TextView>(R.id.textview_home_tab_revenue))
        // The revenue tab is a child fragment of HomeScreen found by its tag. Its view stays null
        // until the fragment has been created, hence the null check before the next lookup.
        waitFor { home.childFragmentManager.findFragmentByTag("tab_REVENUE")?.view != null }
        val distance = home.childFragmentManager.findFragmentByTag("tab_REVENUE")!!.requireView()
            .findViewById<View>(R.id.revenueTraversedDistanceContainer)
        waitFor { distance.visibility == View.VISIBLE }
        tap(distance)
        // The calculator opens as another child fragment of the home, not as a new activity, so it
        // is found among the home's fragments.
        waitFor { home.childFragmentManager.fragments.any { it is TraversedDistanceCalculatorScreen && it.view != null } }
        tap(home.childFragmentManager.fragments.filterIsInstance<TraversedDistanceCalculatorScreen>().single().requireView()
            .findViewById<View>(R.id.revenueTraversedSamasTitle))
        waitFor { home.childFragmentManager.fragments.any { it is WebViewScreen && it.view != null } }
        val page = home.childFragmentManager.fragments.filterIsInstance<WebViewScreen>().single()
        // The WebView shadow records the last URL it was asked to load. This checks the address
        // without any page actually being fetched.
        assertEquals(activity.getString(R.string.samas_url), shadowOf(page.webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.samas_web_view_page_title), page.webViewPageTitleTextView.text.toString())
        picture("web-page")
    }

    @Test
    fun theCloneAppReportReachesTheServerAndOpensTheHelpPage() {
        tapCard(openProfileTab().packageNameIssueCardItemView)
        tap(shown<PackageNameIssueController>().confirmButton)
        // The property is absent until the report arrives, so the safe call together with the
        // comparison to true keeps the wait from throwing while it polls.
        waitFor { backend.snapshot("driver").asJsonObject["packageNameIssueReported"]?.asBoolean == true }
        // peek leaves the intent in the started-activity queue, so the assertion below consumes
        // and reads that same intent.
        waitFor { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The help page expected is the supportLinkUrl that the backend's init response carries.
        assertEquals(backend.snapshot("init").asJsonObject["supportLinkUrl"].asString, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun watchingATutorialVideoMarksItSeen() {
        tapCard(openProfileTab().tutorialCardItemView)
        val tutorials = shown<TutorialController>()
        val courses = tutorials.view!!.findViewById<RecyclerView>(R.id.recyclerview_tutorial_courses)
        // The title view may still be null before the row binds, hence the safe call. The wait
        // also requires exactly one course row.
        waitFor { courses.childCount == 1 && courses.getChildAt(0).findViewById<TextView>(R.id.textview_courseitem_title)?.text == "آشنایی با برنامه" }
        tap(courses.getChildAt(0))
        val course = shown<CourseDetailController>()
        waitFor { course.videosRecyclerView!!.childCount == 1 }
        tap(course.videosRecyclerView!!.getChildAt(0))
        // Follows courses[0].videos[0].seen in the snapshot, the only course and video the list
        // showed.
        waitFor { backend.snapshot("courses").asJsonArray[0].asJsonObject["videos"].asJsonArray[0].asJsonObject["seen"].asBoolean }
        val opened = mutableListOf<String?>()
        // Each nextStartedActivity call removes the intent it returns, so every data string is
        // gathered into opened. The wait then ends once the video URL is among them, whatever else
        // was started before it.
        waitFor { shadowOf(activity).nextStartedActivity?.let { opened += it.dataString }; "https://example.org/v1.mp4" in opened }
    }

    /** Signs in, opens the profile tab and taps support; the app starts FaqActivity, which is then run. */
    private fun openFaq(): FaqActivity {
        tapCard(openProfileTab().callSupportCardItemView)
        // Consumes the intent that the support card's tap recorded. The check below makes sure it
        // targets FaqActivity before that intent is handed on.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, started.component!!.className)
        // Stored in the field before returning, so all the FAQ helpers below refer to this
        // activity.
        faq = run(FaqActivity::class.java, started)
        return faq
    }

    /**
     * The current destination is the primary navigation fragment of the NavHostFragment's child
     * manager. It is null until the first destination is set.
     */
    private fun faqScreen(): Fragment? = (faq.supportFragmentManager.findFragmentById(R.id.faqNavHostContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Throws if no screen or view is current, so callers wait for the screen first.
     */
    private fun list(id: Int): RecyclerView = faqScreen()!!.requireView().findViewById(id)

    /** Taps the list's row at the index once the list shows it. */
    private fun tapRow(id: Int, index: Int) {
        // A RecyclerView has children only for laid-out rows, so this waits until the row at the
        // index is present. An index past the visible rows is never reached.
        waitFor { faqScreen()?.view?.findViewById<RecyclerView>(id)?.let { it.childCount > index } == true }
        tap(list(id).getChildAt(index))
    }

    @Test
    fun aTicketOnAFaqQuestionReachesTheServer() {
        // The second subcategory's first question is expected to offer a ticket.
        openQuestion(1)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
        tap(R.id.faqTicketableQuestionItemSubmitTicket)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.submit.SubmitTicketScreen }
        val submit = faqScreen()!!.requireView().findViewById<View>(R.id.submitTicketListButton)
        waitFor { list(R.id.submitTicketList).childCount > 0 }
        // With the form still empty, the submit button has to be disabled.
        assertEquals(false, submit.isEnabled)
        val rows = list(R.id.submitTicketList)
        // These indexes count laid-out children, not adapter positions: row 1 holds the amount
        // field and row 3 the text field in the layout currently shown.
        val amount = rows.getChildAt(1).findViewById<EditText>(R.id.submitTicketInput)
        amount.setText("50000")
        rows.getChildAt(3).findViewById<EditText>(R.id.submitTicketInput).setText("واریز نشده")
        waitFor { submit.isEnabled }
        amount.setText("") // the driver clears the amount, which the question needs
        waitFor { !submit.isEnabled }
        amount.setText("50000")
        waitFor { submit.isEnabled }
        tap(submit)
        // The new ticket is expected at index 1, after the single ticket the seeded state holds.
        waitFor { backend.snapshot("tickets").asJsonArray.size() == 2 }
        val ticket = backend.snapshot("tickets").asJsonArray[1].asJsonObject
        assertEquals("تسویه دیر شده است", ticket["title"].asString)
        assertEquals("واریز نشده", ticket["body"].asString)
        // After submitting, the app returns to the question's details.
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
    }

    @Test
    fun theLegacyHelpCallsSupport() {
        withLegacyHelp()
        openFaq()
        tap(R.id.view_faq_call)
        // The assertion message says why: no ride is under way, so the SOS button must stay
        // hidden.
        assertFalse("SOS outside a ride", faq.findViewById<View>(R.id.button_faq_sos).isShown)
        // Peeked first, then consumed on the next line, as in the clone-app test above.
        waitFor { shadowOf(faq).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        // The dial URI is expected to be tel: followed by the callCenterNumber from the init
        // response.
        assertEquals("tel:" + backend.snapshot("init").asJsonObject["callCenterNumber"].asString, shadowOf(faq).nextStartedActivity.dataString)
    }

    @Test
    fun aTicketFromALegacyFaqAnswerReachesTheServer() {
        withLegacyHelp()
        openFaq()
        // Rows are matched on text rather than position, since the legacy lists are searched by
        // the titles they show.
        tapText(R.id.recyclerview_faq_list, "تسویه")
        tapText(R.id.recyclerview_detailedquestion_questions, "تسویه دیر شده است")
        waitFor { faq.findViewById<TextView>(R.id.textview_answer_guide)?.text == "تسویه روزانه تا پایان روز کاری انجام می‌شود." }
        tap(R.id.framelayout_answer_sendticket)
        waitFor { faq.findViewById<View>(R.id.edittext_newticket_problem) != null }
        // The send button stays disabled until the problem field holds text.
        assertEquals(false, faq.findViewById<View>(R.id.textview_newticket_sendticket).isEnabled)
        faq.findViewById<EditText>(R.id.edittext_newticket_problem).setText("واریز نشده")
        tap(R.id.textview_newticket_sendticket)
        waitFor { backend.snapshot("tickets").asJsonArray.size() == 2 }
        assertEquals("واریز نشده", backend.snapshot("tickets").asJsonArray[1].asJsonObject["body"].asString)
    }

    @Test
    fun aLegacyFaqAnswerIsRatedBad() {
        withLegacyHelp()
        openFaq()
        tapText(R.id.recyclerview_faq_list, "چطور اعتبار بگیرم؟")
        tap(R.id.rateimageview_faqrating_negative)
        waitFor { backend.snapshot("faq").toString().contains("\"userRating\":\"BAD\"") }
    }

    /** A ticket on no ride, whose support answered before the driver's thanks. */
    @Test
    fun theLegacyTicketHistoryOpensATicket() {
        // JsonObject.add replaces the existing tickets property, so this single ticket is the
        // whole list. It has no ride, a support comment, and then a later user comment whose time
        // equals updatedAt.
        restartBackend { it.add("tickets", JsonParser.parseString("""[{"id":"t9","title":"کرایه کم حساب شد","status":"IN_PROGRESS",
            "createdAt":1714550400000,"updatedAt":1714552000000,"body":"کرایه سفر دیروز کم بود","rideId":null,"seen":false,"fields":[],
            "commentEnable":{"isEnable":true,"warning":null},"comments":[
            {"type":"TEXT","author":"TAPSI","createdAt":1714551000000,"payload":{"text":"مابه‌التفاوت به اعتبار شما افزوده شد"}},
            {"type":"TEXT","author":"USER","createdAt":1714552000000,"payload":{"text":"ممنون"}}]}]""")) }
        withLegacyHelp()
        openFaq()
        tap(R.id.layout_faq_ticketcounts)
        tapText(R.id.recyclerview_tickets, "کرایه کم حساب شد")
        waitFor { faq.findViewById<TextView>(R.id.texview_ticketdetailed_title)?.text == "کرایه کم حساب شد" }
        // The wait above only saw the title. Idling once more lets pending main-thread work bind
        // the status and the response before the picture and the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        picture("ticket")
        // The seeded IN_PROGRESS status has to show as this label.
        assertEquals("در حال بررسی", faq.findViewById<TextView>(R.id.textview_ticketdetailed_status).text.toString())
        // The response shown is the support comment, even though the user's comment is newer.
        assertEquals("مابه‌التفاوت به اعتبار شما افزوده شد", faq.findViewById<TextView>(R.id.textview_ticketdetailed_response).text.toString())
        // Because rideId is null, no ride history item may be shown.
        assertFalse(faq.findViewById<View>(R.id.item_ridehistory).isShown)
    }

    @Test
    fun backInTheFaqGoesBackOneScreen() {
        openFaq()
        tapRow(R.id.faqCategoryList, 1)
        waitFor { faqScreen() is ui.faq.FaqSubcategoryScreen }
        tapRow(R.id.faqSubcategoryList, 0)
        waitFor { faqScreen() is app.faq3.FaqQuestionsScreen }
        // Back should pop one destination, from the questions list to the subcategory screen,
        // without finishing the activity.
        faq.onBackPressed()
        waitFor { faqScreen() is ui.faq.FaqSubcategoryScreen }
        assertFalse(faq.isFinishing)
        // The up button is found by a content description equal to the back string. single() fails
        // if there is none or more than one.
        val up = ArrayList<View>().also { faqScreen()!!.requireView().findViewsWithText(it, faq.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        tap(up.single())
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.main.FaqScreen }
    }

    @Test
    fun aCommentOnATicketReachesTheServer() {
        openTicket()
        // The ticket's existing comment showing up marks that its detail has loaded.
        waitFor { "لطفا پیگیری کنید" in texts(faqScreen()!!.requireView()) }
        faq.findViewById<EditText>(R.id.ticketDetailsInput).setText("هنوز واریز نشده")
        tap(R.id.ticketDetailsCommentButton)
        // Searches the whole serialized tickets snapshot, so the text counts wherever it is
        // stored.
        waitFor { "هنوز واریز نشده" in backend.snapshot("tickets").toString() }
    }

    @Test
    fun anImageOnATicketReachesTheServer() {
        // Granted before opening so that the app's permission check for reading storage already
        // passes when the attachment button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        openTicket()
        tap(R.id.ticketDetailsAttachmentButton)
        // The driver picks a photo in the chooser that the screen opens.
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.imagecomment.ImageCommentOnTicketScreen }
        // Runs pending main-looper work so the screen's chooser request is recorded before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle()
        // Each call removes one started-for-result intent, and the search stops at the chooser. If
        // the queue empties before a chooser appears, the sequence ends and first() throws
        // NoSuchElementException.
        val chooser = generateSequence { shadowOf(faq).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }.intent
        val image = File.createTempFile("receipt", ".png").apply { deleteOnExit() }
        // An 8 by 8 PNG written to a temporary file, whose file URI is returned as the picked
        // photo.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with that URI against the original chooser request, as the platform
        // would after the pick.
        shadowOf(faq).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { faq.findViewById<View>(R.id.imageCommentSendButton)?.isEnabled == true }
        tap(R.id.imageCommentSendButton)
        // Looks for a comment of type IMAGE on tickets[0], the ticket that openTicket opened.
        waitFor { backend.snapshot("tickets").asJsonArray[0].asJsonObject["comments"].asJsonArray.any { it.asJsonObject["type"].asString == "IMAGE" } }
    }

    @Test
    fun aTicketOnARideCarriesTheRideThatTheDriverChose() {
        // Category 1, subcategory 0, first question: expected to be a ticketable question that
        // asks for a ride.
        openQuestion(0, category = 1)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
        tap(R.id.faqTicketableQuestionItemSubmitTicket)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.submit.SubmitTicketScreen }
        tap(R.id.submitTicketRideSelectionButton)
        // Android runs the ride history that the screen asked for, and hands the chosen ride back.
        val request = generateSequence { shadowOf(faq).nextStartedActivityForResult }
            .first { it.intent.component?.className == TicketRideHistoryActivity::class.java.name }.intent
        // Robolectric records the started activity without running it, so the ride history is
        // built from the same request intent and set up here.
        val ridesController = Robolectric.buildActivity(TicketRideHistoryActivity::class.java, request).setup()
        val rides = ridesController.get()
        val history = { (rides.findViewById<RecyclerView>(R.id.recyclerview_history_list)) }
        // Waits until the row at adapter position 0 is bound. The idle afterwards runs any layout
        // still pending before the tap.
        waitFor { history()?.findViewHolderForAdapterPosition(0) != null }
        shadowOf(Looper.getMainLooper()).idle()
        tap(history()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item_ridehistory))
        // Choosing a ride finishes the history activity with its result.
        waitFor { rides.isFinishing }
        // Hands the history's result code and data back to the FAQ activity against the original
        // request.
        shadowOf(faq).receiveResult(request, shadowOf(rides).resultCode, shadowOf(rides).resultIntent)
        // Android then destroys the finished ride history, so its window no longer lies over the form.
        ridesController.pause().stop().destroy()
        // The date and text fields lie below the chosen ride: the driver scrolls down to them.
        waitFor { "۳۸٬۰۰۰" in texts(faqScreen()!!.requireView()) }
        // Scrolls to the last adapter position so the date box gets a laid-out row that can be
        // tapped.
        list(R.id.submitTicketList).scrollToPosition(list(R.id.submitTicketList).adapter!!.itemCount - 1)
        tap(R.id.submitTicketDateInputBox)
        // The date picker is a DialogFragment in the parent manager of the current screen.
        // singleOrNull gives null when there is none, or more than one.
        val picker = { faqScreen()!!.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }
        waitFor { picker() != null }
        tap(picker()!!.findViewById(R.id.faqDatePickerSubmitSelectedDate))
        // The dialog has to close after its submit button is tapped.
        waitFor { picker() == null }
        // Scrolls to the end and then returns the input of the laid-out row whose texts include
        // the title. It gives null while that row is not laid out.
        val input = { title: String ->
            list(R.id.submitTicketList).run {
                scrollToPosition(adapter!!.itemCount - 1)
                (0 until childCount).map { getChildAt(it) }.firstOrNull { title in texts(it) }?.findViewById<EditText>(R.id.submitTicketInput)
            }
        }
        // Each typed text rebuilds the rows, so the driver types in one field at a time: the field, then the description.
        for (title in listOf("توضیح", "توضیحات")) {
            waitFor { input(title) != null }
            input(title)!!.setText("کرایه پرداخت نشد")
            // Idling after each entry lets the rebuild of the rows finish before the next field is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { faq.findViewById<View>(R.id.submitTicketListButton).isEnabled }
        tap(R.id.submitTicketListButton)
        waitFor { backend.snapshot("tickets").asJsonArray.size() == 2 }
        val ticket = backend.snapshot("tickets").asJsonArray[1].asJsonObject
        // The submitted fields have to arrive in this order: date, text, ride id.
        assertEquals(listOf("DATE", "TEXT", "RIDE_ID"), ticket["fields"].asJsonArray.map { it.asJsonObject["type"].asString })

        // Back on the help's first screen, the driver opens the new ticket from the list: its detail shows the date chosen.
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.questionDetail.TicketableQuestionDetails }
        // Three back presses are expected to pass through the questions, subcategory and main FAQ
        // screens in this order.
        for (screen in listOf(app.faq3.FaqQuestionsScreen::class, ui.faq.FaqSubcategoryScreen::class, taxi.tap30.driver.faq.ui.main.FaqScreen::class)) {
            faq.onBackPressed()
            waitFor { screen.isInstance(faqScreen()) }
        }
        tap(R.id.toolbarSubmittedTicketsButton)
        tapText(R.id.ticketRecyclerView, ticket["title"].asString)
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.ticketdetails.TicketDetailsScreen }
        // The date field's value is parsed as an ISO-8601 instant and turned into epoch
        // milliseconds. Its Jalali form must then appear in the ticket's detail.
        val chosen = TimeEpoch(java.time.Instant.parse(ticket["fields"].asJsonArray[0].asJsonObject["value"].asString).toEpochMilli())
        waitFor { "تاریخ سفر: ${chosen.toJalaliDateExpression()}" in texts(faqScreen()!!.requireView()) }
    }

    @Test
    fun aTicketUpdatedAMonthAgoIsListedWithThePastOnes() {
        // Moves the seeded ticket's updatedAt to one month before now.
        restartBackend { it.getAsJsonArray("tickets")[0].asJsonObject.addProperty("updatedAt", java.time.ZonedDateTime.now().minusMonths(1).toInstant().toEpochMilli()) }
        openFaq()
        tap(R.id.toolbarSubmittedTicketsButton)
        waitFor { faq.findViewById<View>(R.id.ticketRecyclerView)?.let { "تسویه دیر شده است" in texts(it) } == true }
        val sections = listOf(R.string.ticket_list_last_tickets_section_title, R.string.ticket_list_old_tickets_section_title).map(faq::getString)
        // Only the old-tickets section title is expected; drop(1) keeps just that one. With the
        // single ticket a month old, the recent section's title must be absent.
        assertEquals(sections.drop(1), texts(faq.findViewById(R.id.ticketRecyclerView)).filter { it in sections })
    }

    /** Opens the FAQ, then the driver's tickets, then the detail of the first. */
    private fun openTicket() {
        openFaq()
        tap(R.id.toolbarSubmittedTicketsButton)
        tapText(R.id.ticketRecyclerView, "تسویه دیر شده است")
        waitFor { faqScreen() is taxi.tap30.driver.faq.ui.ticketdetails.TicketDetailsScreen }
    }

    /** Taps the view once the FAQ screen shows it. */
    private fun tap(id: Int) {
        // isShown also needs every ancestor to be visible and the view to be attached, not just
        // the view's own visibility.
        waitFor { faq.findViewById<View>(id)?.isShown == true }
        tap(faq.findViewById<View>(id))
    }

    /** Taps the row of the list that shows [text], once the list shows it. */
    private fun tapText(list: Int, text: String) {
        // Rebuilt on each call, since rows are rebound while polling. It returns null while the
        // list is missing or no row shows the text.
        val row = { faq.findViewById<RecyclerView>(list)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { text in texts(it) } } }
        waitFor { row() != null }
        tap(row()!!)
    }
}
