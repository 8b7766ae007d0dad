package start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.driver.client.resources.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import taxi.tap30.driver.service.BackgroundServices
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.drive.features.inride.DriveScreen
import taxi.tap30.driver.feature.drive.rating.RateDriveScreen

/** The jobs of a ride under way: the driver has taken a ride, so the start opens the drive screen. */
class DriveTest : AppFromStart() {

    @Test
    fun theDriverStepsTheRideToItsEndAndGoesOnToRateIt() {
        val ride = takeARide()
        signIn()
        startServices()
        waitFor { screen() is DriveScreen }
        val button = activity.findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
        for (status in listOf("DRIVER_ARRIVED", "ON_BOARD")) {
            val label = button.textView.text.toString()
            hold(R.id.driveStatusButton)
            waitFor { rideStatus(ride) == status && button.textView.text.toString() != label }
        }
        hold(R.id.driveStatusButton)
        waitFor { screen() is RateDriveScreen }
        assertEquals("FINISHED", rideStatus(ride))
    }

    private var services: ServiceController<BackgroundServices>? = null

    /** Starts the background service that the app asked for, as Android does. */
    fun startServices() {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        services = Robolectric.buildService(BackgroundServices::class.java, intent).create().startCommand(0, 1)
    }

    @After
    fun stopServices() {
        services?.destroy()
    }

    /** Holds the long-press button down until it takes the press, as the driver does. */
    fun hold(id: Int) {
        val target = activity.findViewById<View>(id).findViewById<View>(R.id.longPressLoadingScalableLayout)
        val now = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        target.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    companion object {
        private val http = OkHttpClient()

        private fun call(method: String, path: String, body: String? = null, token: String? = null): JsonElement {
            val request = Request.Builder().url(backend.url() + path)
                .method(method, body?.toRequestBody("application/json".toMediaType()))
            token?.let { request.header("x-authorization", it) }
            return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
        }

        /**
         * The driver takes the ride on offer on another device of theirs, then goes offline so that
         * no further proposal comes; the ride's id.
         */
        fun takeARide(): Int {
            call("POST", "v2/user", """{"credential":{"phoneNumber":"$PHONE"}}""")
            val token = call("POST", "v2/user/confirm",
                """{"phoneNumber":"$PHONE","confirmation":{"code":"${backend.sentCode(PHONE)}"}}""")
                .asJsonObject["data"].asJsonObject["token"].asString
            call("PUT", "v2/driver/status", """{"status":"ONLINE"}""", token)
            val offer = call("GET", "v2/driver/status", token = token).asJsonObject["data"].asJsonObject["daltaTia"].asJsonObject
            call("POST", "v2/rideProposal/${offer["id"].asInt}/accept", "{}", token)
            call("PUT", "v2/driver/status", """{"status":"OFFLINE"}""", token)
            return offer["rideId"].asInt
        }

        /** The ride's status as the backend keeps it. */
        fun rideStatus(ride: Int): String = backend.snapshot("drives").asJsonArray
            .flatMap { it.asJsonObject["rides"].asJsonArray }.map { it.asJsonObject }
            .single { it["id"].asInt == ride }["status"].asString
    }
}
