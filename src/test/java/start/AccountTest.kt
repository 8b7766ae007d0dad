/*
 * Drives the app from launch through its account flows against the test backend. It covers typing
 * the phone and code, reading the code from an SMS consent result and signing up with the terms.
 * It also covers the update and forbidden-app gates set through an edited seed, log-out when the
 * server forgets the session, and the system authenticator. Assertions check both the shown screen
 * and the users the backend stores. Tests that edit the seed set restarted, so the After hook
 * restores the seeded server for the next test.
 */
package start

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.driver.client.resources.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.ui.activity.FakeActivityForRestart
import taxi.tap30.driver.feature.main.MainActivity
import taxi.tap30.driver.service.AuthenticatorService
import taxi.tap30.driver.ui.controller.HomeScreen
import taxi.tap30.driver.ui.controller.LoginScreen
import taxi.tap30.driver.ui.controller.SignUpScreen
import taxi.tap30.driver.ui.controller.SplashScreen
import taxi.tap30.driver.ui.controller.VerificationCodeScreen
import taxi.tap30.driver.ui.widget.VerificationEditText
import java.util.concurrent.TimeUnit

/** Account and start-up: log in, verify the code, sign up with the terms, the update gate, log-out, the authenticator. */
class AccountTest : AppFromStart() {

    /**
     * Ends on the code screen, which each caller then fills.
     */
    private fun typePhone(phone: String) {
        launch()
        waitFor { screen() is LoginScreen }
        activity.findViewById<EditText>(R.id.edittext_signinphonenumber_number).setText(phone)
        tap(activity.findViewById(R.id.smartbutton_signinphonenumber))
        waitFor { screen() is VerificationCodeScreen }
    }

    private fun typeCode(code: String) =
        activity.findViewById<VerificationEditText>(R.id.verificationedittext_signinverificationcode).setText(code)

    /**
     * single fails the test unless exactly one stored user has this phone number.
     */
    private fun user(phone: String) = backend.snapshot("users").asJsonArray.map { it.asJsonObject }.single { it["phoneNumber"].asString == phone }

    /** The shown text view whose text holds [text], if any. */
    private fun shown(text: String, view: View = activity.window.decorView): TextView? =
        (view as? TextView)?.takeIf { it.isShown && it.text.contains(text) }
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(text, group.getChildAt(it)) } }

    private fun shows(text: String) = shown(text) != null

    /** The page that the app opened. */
    private fun openedPage() = shadowOf(activity).nextStartedActivity?.data?.toString()

    /**
     * Set only through restartBackend; it tells freshBackend whether this test changed the server.
     */
    private var restarted = false

    /** Restarts the server as [edit] changes its seed; the next test gets the seeded one back. */
    private fun restartBackend(edit: (com.google.gson.JsonObject) -> Unit = {}) {
        restarted = true
        AppFromStart.restartBackend(edit)
    }

    @After
    fun freshBackend() {
        // Drops any scheduler handler a test installed, such as the TestScheduler below, so later
        // tests do not inherit it.
        RxJavaPlugins.reset()
        // With no edit the restart loads the unchanged seed; tests that never restarted skip it.
        if (restarted) AppFromStart.restartBackend()
    }

    @Test
    fun aWrongCodeIsRefusedAndTheTextedOneSignsTheDriverIn() {
        // The resend timer's seconds pass on this clock.
        val clock = TestScheduler()
        // Set before launch, so every timer the app takes from the computation scheduler runs on
        // this clock, which moves only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        typePhone(PHONE)
        // Picks whichever of two codes differs from the texted one, so the typed code is wrong
        // whatever the backend sent.
        typeCode(if (backend.sentCode(PHONE) == "11111") "22222" else "11111")
        // The refusal shows as text in the top snackbar while code entry stays on screen.
        waitFor { activity.findViewById<TextView>(R.id.textview_topsnackbar_primarymessage)?.text?.isNotEmpty() == true }
        assertTrue(screen() is VerificationCodeScreen)

        // A wrong number: back to the phone field and on again.
        tap(activity.findViewById(R.id.textview_signinverificationcode_incorrectnumber))
        waitFor { screen() is LoginScreen }
        tap(activity.findViewById(R.id.smartbutton_signinphonenumber))
        waitFor { screen() is VerificationCodeScreen }
        // After the minute the code is sent again; the new one counts.
        val first = backend.sentCode(PHONE)
        // Only the test clock moves, so the countdown ends without real waiting.
        clock.advanceTimeBy(62, TimeUnit.SECONDS)
        val timer = activity.findViewById<TextView>(R.id.textview_signinverificationcode_countdouwntimer)
        waitFor { timer.text.toString() == activity.getString(R.string.resend_code) }
        // From here the app's work goes back to the real computation scheduler, so the sign-in
        // does not stall on the frozen test clock.
        RxJavaPlugins.reset()
        tap(timer)
        waitFor { backend.sentCode(PHONE) != first }
        typeCode(backend.sentCode(PHONE))
        waitFor { screen() is HomeScreen }
        val accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("taxi.tap30.driver")
        assertEquals(1, accounts.size)
        // Waited for, since the device info may reach the server after the home screen shows.
        waitFor { user(PHONE).has("deviceInfo") }
        assertEquals("ANDROID", user(PHONE)["deviceInfo"].asJsonObject["platform"].asString)
    }

    @Test
    fun theTextedCodeIsReadWithTheDriversConsent() {
        typePhone(PHONE)
        val consent = android.content.Intent("consent")
        // Play services, the sender, holds the permission that the receiver asks of it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // Stands in for the system's SMS-retrieved broadcast, with a success status and the
        // consent intent the app is expected to start for a result.
        RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("consent", asked.intent.action)
        // The sent code sits inside other text, so reaching home shows the app took the code out
        // of the message.
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد ورود: ${backend.sentCode(PHONE)}"))
        waitFor { screen() is HomeScreen }
    }

    @Test
    fun aNewDriverSignsUpAcceptingTheTerms() {
        val phone = "09125550000"
        typePhone(phone)
        typeCode(backend.sentCode(phone))
        waitFor { screen() is SignUpScreen }
        activity.findViewById<EditText>(R.id.editext_signup_firstname).setText("سارا")
        activity.findViewById<EditText>(R.id.editext_signup_lastname).setText("کریمی")
        activity.findViewById<EditText>(R.id.editext_signup_mail).setText("sara@example.org")
        // Gives the terms link a browser to resolve to before the title is tapped.
        browserOnDevice()
        tap(activity.findViewById(R.id.signUpTacTitleTextView))
        assertEquals("https://example.org/terms", openedPage())
        tap(activity.findViewById<CheckBox>(R.id.signUpTacCheckbox))
        tap(activity.findViewById(R.id.button_signup_login))
        // The server stores the form and marks the user registered; the first name is then read
        // from that record.
        waitFor { user(phone)["registered"].asBoolean }
        assertEquals("سارا", user(phone)["profile"].asJsonObject["firstName"].asString)
        // After sign-up a terms dialog appears; confirming it sets tacVersion on the stored user.
        waitFor { shows("قوانین و مقررات رانندگان") }
        tap(shown(activity.getString(R.string.confirm))!!)
        waitFor { screen() is HomeScreen }
        assertEquals(1, user(phone)["tacVersion"].asInt)
    }

    @Test
    fun anOutdatedAppIsStoppedAtTheSplash() {
        // Sets both minVersion and latest in the first version entry; the test expects the splash
        // to block with a forced update.
        restartBackend {
            it["appVersions"].asJsonArray[0].asJsonObject.apply { addProperty("minVersion", 102020000); addProperty("latest", 102020000) }
        }
        typePhone(PHONE)
        typeCode(backend.sentCode(PHONE))
        waitFor { shows("نسخهٔ تازهٔ برنامه آماده است.") }
        assertTrue(screen() is SplashScreen)
        browserOnDevice()
        tap(shown(activity.getString(R.string.force_update_button))!!)
        assertEquals("https://example.org/app.apk", openedPage())
    }

    @Test
    fun anOptionalUpdateWaitsButAForbiddenAppStopsTheDriver() {
        // Only latest is set here, which the test expects to give an optional update; init also
        // lists one forbidden app group.
        restartBackend {
            it["appVersions"].asJsonArray[0].asJsonObject.addProperty("latest", 102020000)
            it["init"].asJsonObject.add("forbiddenAppGroups", JsonParser.parseString(
                """[{"apps": [{"packageName": "org.example.clone", "appName": "برنامهٔ دوقلو"}], "message": "برنامهٔ دوقلو را پاک کنید."}]"""))
        }
        // Installs the listed package, so the device holds an app that forbiddenAppGroups names.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "org.example.clone" })
        typePhone(PHONE)
        typeCode(backend.sentCode(PHONE))
        waitFor { shows(activity.getString(R.string.optional_update_neutral_button)) }
        tap(shown(activity.getString(R.string.optional_update_neutral_button))!!)
        // Once the optional dialog is dismissed, the forbidden-app notice with its exit action
        // must remain.
        waitFor { shows(activity.getString(R.string.exit)) && !shows(activity.getString(R.string.optional_update_neutral_button)) }
        tap(activity.findViewById(R.id.linearlayout_topsnackbar_action))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsLogsTheDriverOut() {
        // Stores a session on the device; the restart then makes the server forget its token.
        signIn()
        restartBackend()
        launch()
        // The app must remove the stored account, finish, and start FakeActivityForRestart; a
        // second launch then lands on log-in.
        waitFor { activity.isFinishing }
        assertEquals(FakeActivityForRestart::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("taxi.tap30.driver").size)
        launch()
        waitFor { screen() is LoginScreen }
    }

    @Test
    fun addingADriverAccountFromTheSystemOpensTheLogIn() {
        // Created and bound with the authenticator action, as the system's account manager does.
        val service = Robolectric.buildService(AuthenticatorService::class.java).create().get()
        assertNotNull(service.onBind(android.content.Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        // Adding an account of the app's type must answer with an intent into this package's
        // MainActivity.
        val result = service.mainIntent.addAccount(null, "taxi.tap30.driver", null, null, null)
        val intent = result.getParcelable<android.content.Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(RuntimeEnvironment.getApplication().packageName, intent.component!!.packageName)
    }
}
