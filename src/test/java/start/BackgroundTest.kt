package start

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.view.View
import app.driver.client.resources.R
import com.google.firebase.messaging.RemoteMessage
import app.push.internal.SendNotificationTask
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.PackageHandler
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.lorredex.push.AdpPushClient
import com.lorredex.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.driver.feature.main.MainActivity
import taxi.tap30.driver.receiver.ServiceRestarter
import taxi.tap30.driver.service.BackgroundServices
import taxi.tap30.driver.service.PushMessagingService

/** Background work: the foreground service while online with its location upload and notification, push, workers, crash restart. */
class BackgroundTest : AppFromStart() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's GPS reports where the driver is. */
    private fun here(latitude: Double = 35.7219) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 51.3347; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })

    private fun latitudeOnServer() =
        backend.snapshot("driver").asJsonObject["location"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("latitude")?.asDouble

    /** Starts BackgroundServices as Android does for the app's startService, and signs in; the device's location is on. */
    private fun signedIn(): BackgroundServices {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's location is on, and the driver has exempted the app from battery optimization, as going online asks.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BackgroundServices::class.java.name }
        val service = Robolectric.buildService(BackgroundServices::class.java, start).create().startCommand(0, 1).get()
        signIn()
        allowDrawingOverApps()
        return service
    }

    /** Signs in with the background service running, and goes online with the home toggle. */
    private fun online(): BackgroundServices {
        val service = signedIn()
        // The device's GPS has been reporting for a while before the driver goes online.
        val until = System.currentTimeMillis() + 2_000
        waitFor { here(); System.currentTimeMillis() > until }
        tap(activity.findViewById(R.id.btn_toggle_online_offline))
        waitFor { here(); backend.snapshot("driver").asJsonObject["status"].asString == "ONLINE" }
        return service
    }

    @Test
    fun anOnlineDriverIsServedInTheForegroundAndSendsWhereHeIs() {
        val service = online()
        waitFor { here(); shadowOf(service).lastForegroundNotification != null }
        waitFor(seconds = 30) { here(35.7301); latitudeOnServer() == 35.7301 }

        // The driver leaves the app; the notification brings it back.
        controller.pause().stop()
        shadowOf(app).clearNextStartedActivities()
        shadowOf(service).lastForegroundNotification.contentIntent.send()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun anOfflineDriverSendsWhereHeIsWhileTheAppIsShown() {
        restartBackend { it.getAsJsonObject("init").addProperty("sendOfflineLocationFrequency", 2) }
        signedIn()
        waitFor(seconds = 30) { here(35.7301); latitudeOnServer() == 35.7301 }
        waitFor(seconds = 30) { here(35.7302); latitudeOnServer() == 35.7302 }
        assertEquals("OFFLINE", backend.snapshot("driver").asJsonObject["status"].asString)
    }

    @Test
    fun leavingTheAppOfflineStopsTheServiceAndComingBackStartsItAgain() {
        val service = signedIn()
        controller.pause().stop()
        waitFor { shadowOf(service).isStoppedBySelf }

        generateSequence { shadowOf(app).nextStartedService }.count()
        controller.start().resume()
        waitFor { shadowOf(app).peekNextStartedService()?.component?.className == BackgroundServices::class.java.name }
    }

    @Test
    fun aCrashWhileOnlineSchedulesTheServicesRestart() {
        online()
        waitFor { backend.snapshot("driver").asJsonObject["status"].asString == "ONLINE" }
        runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash")) }
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm!!.type)
        assertEquals(BackgroundServices::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun aBroadcastToTheServiceRestarterStartsTheBackgroundService() {
        launch()
        generateSequence { shadowOf(app).nextStartedService }.count()
        app.sendBroadcast(Intent(app, ServiceRestarter::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BackgroundServices::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aLinkPushShowsANotificationThatOpensTheLink() {
        signIn()
        push("LINK", """{"title":"جشنواره","description":"جایزهٔ هفته","url":"https://example.org/festival"}""")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.getNotification(5) != null }
        shadowOf(app).clearNextStartedActivities()
        notifications.getNotification(5).contentIntent.send()
        assertEquals("https://example.org/festival", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPingPushIsAnsweredWithAPongAndANewTokenReachesTheServer() {
        signIn()
        val push = push("PUSH_NOTIFICATION_PING", """{"id":"ping-7","sentAt":${System.currentTimeMillis()}}""")
        waitFor { backend.snapshot("pushAcks").asJsonArray.any { it.asJsonObject["id"].asString == "ping-7" } }

        push.onNewToken("token-2")
        waitFor {
            backend.snapshot("users").asJsonArray.map { it.asJsonObject }.single { it["phoneNumber"].asString == PHONE }
                .getAsJsonObject("deviceInfo")?.get("deviceToken")?.asString == "token-2"
        }
    }

    @Test
    fun theSignedInDriverIsRegisteredWithThePushService() {
        signIn()
        waitFor { AdpPushClient.get()?.userId == "1" }
    }

    @Test
    fun aTapOnAPushServiceNotificationOpensTheApp() {
        signIn()
        SendNotificationTask(AdpPushClient.get()!!, MainActivity::class.java, PushMessage("p1", "جشنواره", "جایزهٔ هفته")).doInBackground()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        shadowOf(app).clearNextStartedActivities()
        notifications.getNotification(0).contentIntent.send()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDriversStepsReachTheAnalytics() {
        signIn()
        allowDrawingOverApps()
        tap(activity.findViewById(R.id.textview_home_tab_profile))
        waitFor { "profile_navigation_item" in amplitudeEvents() }
    }

    /** Android grants the internet, which the manifest asks for, as it installs the app, before the app starts; Robolectric grants it to no app. */
    @get:Rule
    val internet = TestRule { test, _ ->
        object : Statement() {
            override fun evaluate() {
                // The app is not made yet: the grant goes to the instrumentation, which answers the app's permission checks.
                ReflectionHelpers.callInstanceMethod<Unit>(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "grantPermissions",
                    ClassParameter.from(Int::class.javaPrimitiveType, Process.myPid()), ClassParameter.from(Int::class.javaPrimitiveType, Process.myUid()),
                    ClassParameter.from(Array<String>::class.java, arrayOf(Manifest.permission.INTERNET)))
                test.evaluate()
            }
        }
    }

    /** The app is made once the internet is granted, as on a device, so Adjust starts with it. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theSignInReachesAdjustsQueue() {
        signIn()
        waitFor { "pb6hyd" in adjustEvents() }
    }

    /** The event tokens in the queue of packages that Adjust sends, through the handler that Adjust keeps (one a process). */
    private fun adjustEvents(): List<String?> {
        fun Any.field(type: Class<*>, name: String): Any? = type.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val handler = Adjust.getDefaultInstance().field(AdjustInstance::class.java, "activityHandler") ?: return emptyList()
        val packages = handler.field(ActivityHandler::class.java, "packageHandler") ?: return emptyList()
        // Adjust's own thread adds to the queue while the test reads it.
        val queue = runCatching { (packages.field(PackageHandler::class.java, "packageQueue") as List<*>).toList() }.getOrDefault(emptyList())
        return queue.map { (it as ActivityPackage).parameters["event_token"] }
    }

    /** The events in Amplitude's database, through the helper that Amplitude writes with (it keeps one a process). */
    private fun amplitudeEvents(): String {
        val helper = AmplitudeClient::class.java.getDeclaredField("dbHelper").apply { isAccessible = true }.get(Amplitude.getInstance()) as SQLiteOpenHelper
        return helper.readableDatabase.rawQuery("SELECT event FROM events", null)
            .use { rows -> generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.joinToString() }
    }
}
