/*
 * Receives Firebase Cloud Messaging traffic for the driver app. Data messages are turned into JSON
 * and dispatched by their "action" field, and a message's notification block is shown as a system
 * notification. onCreate injects the Dagger fields before any message arrives, and the Koin-backed
 * badge writer is resolved only when a badge push first needs it. Heartbeat pings and new tokens
 * are not sent from here; they become one-time WorkManager requests, so the network work runs
 * outside the messaging callback. The persisted token preference is the only state written across
 * calls.
 */
package taxi.tap30.driver.service

import kotlin.coroutines.CoroutineContext

import io.reactivex.disposables.CompositeDisposable

import dispatchers.DispatcherRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import executor.UseCaseExecutor

import org.koin.android.ext.android.getKoin

import app.badge2.EarnedBadgeWriter
import app.navigation2.DeepLinkResolver
import app.datetime.synchronizeWithServer
import app.drive.data.DriverRepository
import app.drive.data.DriverStatusStore
import app.driver.diagnostics.AnalyticsAgent
import core.prefs.AppPreferences
import app.util.NotificationHelper

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import taxi.tap30.api.R
import taxi.tap30.driver.DriverApplication
import taxi.tap30.driver.core.api.PushNotificationPayload
import taxi.tap30.driver.core.api.SimpleNotificationPayload
import taxi.tap30.driver.feature.main.MainActivity

class PushMessagingService : FirebaseMessagingService(), CoroutineScope {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the others; coroutineContext
     * combines it with the IO dispatcher.
     */
    val serviceJob = SupervisorJob()

    /**
     * Resolved from Koin on first access through badgeRepository, so the container is queried only
     * when a NEW_EARNED_BADGE push is handled.
     */
    private val analyticsAgentLazy = lazy {
        getKoin()
            .get<EarnedBadgeWriter>()
    }
    private val badgeRepository: EarnedBadgeWriter by analyticsAgentLazy

    @Inject
    lateinit var analyticsAgent: AnalyticsAgent

    override val coroutineContext: CoroutineContext
        get() = serviceJob + DispatcherRegistry.coroutineDispatcherProvider().ioDispatcher()

    private val disposableCollection = CompositeDisposable()

    @Inject
    lateinit var driverRepository: DriverRepository

    @Inject
    lateinit var driverStatusDataStore: DriverStatusStore

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var useCaseExecutor: UseCaseExecutor

    /**
     * Backed by AppPreferences under "cloud_messaging_token"; reads return an empty string until
     * onNewToken stores a value.
     */
    private var cloudMessagingToken by AppPreferences.stringPref("cloud_messaging_token", "")

    private fun injectDependencies() {
        // Fills every @Inject lateinit field; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        DriverApplication.getComponent(applicationContext).pushComponent().build().injectTo(this)
    }

    private fun showNotification(notification: RemoteMessage.Notification) {
        // A click action is parsed as a URI and resolved into a deep-link intent. If the action is
        // absent or DeepLinkResolver yields null, MainActivity is opened instead, with CLEAR_TOP
        // so an existing instance is reused and the activities above it are closed.
        val intent: Intent = notification.clickAction
            ?.let { Uri.parse(it) }
            ?.let { DeepLinkResolver.getUriIntent(it) }
            ?: Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        // FLAG_ONE_SHOT lets the pending intent fire once; request code 0 is shared by every
        // notification this method shows.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val channelId = getString(R.string.channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(taxi.tap30.api.R.drawable.ic_notification)
            .setContentTitle(notification.title ?: "Ridely")
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 means each notification from this method replaces the previous one rather
        // than stacking.
        notificationManager.notify(1, notificationBuilder.build())
    }

    override fun onCreate() {
        super.onCreate()
        injectDependencies()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        println("New message received using cloud messaging service...\n $message")
        val data = message.data
        // The data map becomes a flat JSONObject, so "payload" is read as a string and parsed a
        // second time by Gson in handlePayload.
        val rootJson = JSONObject(data)
        // Only JSONException is caught here; failures inside each action branch are handled there
        // by runCatching.
        val parseConsumed = try {
            handlePayload(rootJson)
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
        val notification = message.notification
        // handlePayload returns false on every path, so any message with a notification block is
        // shown, whatever its action.
        if (!parseConsumed && notification != null)
            showNotification(notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before scheduling, so the preference holds the latest token even if
        // enqueueing fails.
        cloudMessagingToken = token
        // runCatching keeps a WorkManager failure from crashing the callback; the failure is only
        // printed.
        kotlin.runCatching {
            val work = OneTimeWorkRequest
                .Builder(UpdateUserTokenWorker::class.java)
                .setInputData(
                    UpdateUserTokenWorker.create()
                )
                .build()
            WorkManager
                .getInstance(applicationContext)
                .enqueue(work)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun handlePayload(rootJson: JSONObject): Boolean {
        if (rootJson.has("action")) {
            val action = rootJson.get("action") as String
            when (action) {
                "PUSH_NOTIFICATION_PING" -> {
                    kotlin.runCatching {
                        // The parse and the time adjustment run inside runCatching, so a malformed
                        // payload is logged and no pong is scheduled.
                        val parsed = gson.fromJson(
                            rootJson.getString("payload"),
                            PushNotificationPayload.HeartBeat::class.java
                        )
                        parsed.copy(sentAt = parsed.sentAt.synchronizeWithServer())
                    }.onSuccess {
                        // PushNotificationPongWorker sends the acknowledgement; only the heartbeat
                        // id and a receive time taken at this point go into its input data.
                        val work = OneTimeWorkRequest
                            .Builder(PushNotificationPongWorker::class.java)
                            .setInputData(
                                PushNotificationPongWorker.createData(it)
                            )
                            .build()
                        WorkManager
                            .getInstance(applicationContext)
                            .enqueue(work)
                    }.onFailure {
                        Log.e("PushMessagingService", "Error parsing push notification")
                        it.printStackTrace()
                    }
                }
                "NEW_EARNED_BADGE" -> {
                    // The parsed badge is handed to the Koin-resolved writer; a parse failure is
                    // only printed.
                    kotlin.runCatching {
                        gson.fromJson(
                            rootJson.getString("payload"),
                            PushNotificationPayload.NewEarnedBadge::class.java
                        )
                    }.onSuccess { data ->
                        badgeRepository.setEarnedBadge(data.badge)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                "LINK" -> {
                    kotlin.runCatching {
                        gson.fromJson(
                            rootJson.getString("payload"),
                            SimpleNotificationPayload::class.java
                        )
                    }.onSuccess {
                        // A non-null url gets a notification that opens the link; otherwise a
                        // plain one is shown with the title and description. Both use id 5, so a
                        // later LINK push replaces an earlier one.
                        if (it.url != null) {
                            NotificationHelper.showNotificationWithLink(
                                this,
                                5,
                                it.title,
                                it.description,
                                it.url!!
                            )
                        } else {
                            NotificationHelper.showNotification(
                                this,
                                5,
                                it.title,
                                it.description
                            )
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                "RIDE_PROPOSAL" -> {
                    // No action for ride proposals
                }
                else -> {
                    // Unknown actions are logged along with the whole JSON and are otherwise
                    // ignored.
                    Log.e("PushMessagingService.kt", "$action not supported: rootJson: $rootJson")
                }
            }
        } else {
            Log.e("PushMessagingService.kt", "Push notification does not contain any action")
        }
        return false
    }
}
