/*
 * Watches two event buses and shows full-screen blocking dialogs on a Conductor router when the
 * user is blocked or when the network, GPS or server-ping module reports a failure. A lifecycle
 * observer starts the bus subscriptions on ON_CREATE and tears everything down on ON_DESTROY.
 * Module events flow through onModuleStatusChanged and shouldKeepDialog into handleModuleStatus,
 * which waits 350 ms and then picks one of the show*Error methods. At most one dialog is tracked
 * at a time: each show method first calls dismissDialog, then pushes its controller and records it
 * with its result subscription. Every Rx subscription goes into one CompositeDisposable that is
 * disposed on release.
 */
package taxi.tap30.driver.feature.main

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.bus.UserBlockBus as ContextHolder
import app.bus.EventRelay
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import core.errors.FullScreenDialogTypeException
import app.event.EssentialWorkingModuleEvent
import app.bus.EventBus
import executor.PostExecutionThread
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import com.orhanobut.logger.Logger
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.EssentialWorkingModuleStatus
import app.error2.DialogMessageType
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController.DialogResult
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogType
import taxi.tap30.driver.core.ui.dialog.toEssentialWorkingModule
import app.util.ResourceUtils

class EssentialServicesViewManager(private val activity: Activity,
                                   private val lifecycleOwner: LifecycleOwner,
                                   private val userBlockBus: ContextHolder,
                                   private val essentialWorkingModulesBus: EventRelay<EssentialWorkingModuleEvent>,
                                   private val router: Router,
                                   private val postExecutionThread: PostExecutionThread
) {

    /**
     * Holds every subscription this class makes; removeSubscription also disposes what it removes,
     * because CompositeDisposable.remove disposes the item it takes out.
     */
    private val disposables = CompositeDisposable()
    /**
     * The dialog currently pushed on the router, or null when none is shown; handleModuleStatus
     * and shouldKeepDialog read its errorType to decide whether to replace it.
     */
    private var dialogController: FullScreenDialogController? = null
    /**
     * Result subscription of dialogController, kept so dismissDialog can remove and dispose it
     * together with the dialog.
     */
    private var dialogSubscription: Disposable? = null
    /**
     * Rebuilt on each connectLocationServices call and disconnected on release.
     */
    var googleApiClient: GoogleApiClient? = null

    init {
        val disposables = ArrayList<Disposable>()

        // The lifecycle registry brings a new observer up to the owner's current state, so
        // ON_CREATE is delivered even if the owner is already created.
        lifecycleOwner
            .lifecycle
            .addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onCreated() {
                    startListening()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyed() {
                    release()
                }
            })
    }

    private fun startListening() {
        // The bus is used as ContextHolder; each event's userBlock.message becomes the body of the
        // blocked dialog.
        listenBus(userBlockBus) { showUserBlockedError(it.userBlock.message) }

        // Both subscribing and observing happen on the post-execution scheduler; an error ends
        // this stream after being logged, so no further module events are handled.
        val disposable = essentialWorkingModulesBus
            .toObservable()
            .subscribeOn(postExecutionThread.scheduler)
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                Logger.d("New status received for essential working modules... $it")
                onModuleStatusChanged(it.essentialWorkingModuleStatus)
            }, {
                Logger.e("startListeningToRelatedBuses: Unusual error occurred during listening to bus... $it")
            })

        addSubscription(disposable)
    }

    private fun showUserBlockedError(message: String?) {
        // Clears any previous dialog and its subscription, so only this dialog is tracked.
        dismissDialog()

        val errorType = FullScreenDialogType(DialogMessageType.USER_BLOCKED_ERROR)
        val title = activity.getString(R.string.user_block_title)
        val buttonText = activity.getString(R.string.exit)
        val dialogController = FullScreenDialogController.create(errorType,
            0xFFC51919.toInt(),
            app.driver.resources.main.R.drawable.error_default_ic,
            title,
            message,
            buttonText
        )

        // Unlike the other show methods this result stream has no observeOn, so results arrive on
        // whatever thread the dialog emits them.
        val disposable = dialogController.observeResult()
            .subscribe({
                // Matches by equality against a ButtonClicked built from the result's own dialog;
                // a click closes the activity that hosts the dialog, if it is still attached.
                if (it == DialogResult.ButtonClicked(it.dialog)) {
                    val hostActivity = dialogController.activity
                    if (hostActivity != null) {
                        hostActivity.finish()
                    }
                } else if (it == DialogResult.Cancelled(it.dialog)) {
                    // TODO: Handle user cancellation
                }
            }, {
                Logger.e("Unusual error occurred during subscription for dialog result... $it")
            })

        addSubscription(disposable)

        pushDialog(dialogController,
            FadeChangeHandler(false),
            FadeChangeHandler(false)
        )
        // Recorded after the push so dismissDialog and shouldKeepDialog see this dialog as the
        // current one.
        this.dialogController = dialogController
        dialogSubscription = disposable
    }

    /**
     * Order matters: the dialog is popped while the router is still usable, the client disconnect
     * runs inside runCatching so its failure cannot stop the final dispose, and dispose cancels
     * all subscriptions including pending 350 ms timers. After dispose, CompositeDisposable
     * disposes anything added later.
     */
    private fun release() {
        dismissDialog()
        runCatching {
            googleApiClient?.disconnect()
        }
        disposables.dispose()
    }

    private fun dismissDialog() {
        // Pops the tracked dialog, then popToRoot removes anything else stacked above the root, so
        // the router is back at its root controller even if the tracked reference was null.
        dialogController?.let { router.popController(it) }
        router.popToRoot()
        dialogController = null
        // remove also disposes the subscription, so a result from the old dialog can no longer
        // trigger its action.
        dialogSubscription?.let { removeSubscription(it) }
        dialogSubscription = null
    }

    /**
     * Triggered by the GPS dialog button. Replaces the client, then asks the location settings API
     * whether high-accuracy location is enabled and, if it is not, shows the system resolution
     * prompt. Every step is inside runCatching, so a failure here is dropped silently.
     */
    private fun connectLocationServices() {
        runCatching {
            googleApiClient?.disconnect()
        }

        runCatching {
            googleApiClient = GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addOnConnectionFailedListener {
                    /* ignored */
                }
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                    }

                    override fun onConnectionSuspended(i: Int) {
                    }
                })
                .build()

            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // 30 * 1000 gives a 30000 ms interval and 5 * 1000 a 5000 ms fastest interval; these
            // only shape the settings check, no updates are requested here.
            locationRequest.interval = 30 * 1000.toLong()
            locationRequest.fastestInterval = 5 * 1000.toLong()
            val settingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // Requests the resolution prompt be shown even when the user has declined it before.
            settingsBuilder.setAlwaysShow(true)

            // The check is issued before connect(); the result arrives later through the callback
            // below.
            val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsBuilder.build())
            googleApiClient!!.connect()
            result.setResultCallback { locationSettingsResult ->
                val status = locationSettingsResult.status

                when (status.statusCode) {
                    // Settings already satisfy the request, so nothing is done; status codes other
                    // than these two are ignored as well.
                    LocationSettingsStatusCodes.SUCCESS -> {
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        // Opens the system prompt on the activity with request code 555; if the
                        // intent cannot be sent, the fallback shows a toast and opens the location
                        // source settings screen.
                        status.startResolutionForResult(activity, 555)
                    } catch (e: IntentSender.SendIntentException) {
                        Toast.makeText(activity, activity.getString(R.string.toast_turn_gps_on), Toast.LENGTH_SHORT).show()
                        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }
        }
    }

    private fun showNetworkError() {

        if (activity == null)
            return
        dismissDialog()

        val errorType = FullScreenDialogType(DialogMessageType.NETWORK_MODULE_ERROR)
        val title = activity.getString(R.string.internet_error_title)
        val description = activity.getString(R.string.internet_error_description)
        val buttonText = activity.getString(R.string.internet_error_button)

        val dialogController = FullScreenDialogController.create(errorType,
            0xFFC51919.toInt(),
            app.driver.resources.main.R.drawable.error_default_ic,
            title,
            description,
            buttonText
        )

        // The button opens mobile data settings; the result is observed on the post-execution
        // scheduler.
        val disposable = dialogController.observeResult()
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                if (it == DialogResult.ButtonClicked(it.dialog)) {
                    openDataSettings()
                } else if (it == DialogResult.Cancelled(it.dialog)) {
                    // TODO: Handle user cancellation
                }
            }, {
                Logger.e("Unusual error occurred during subscription for dialog result... $it")
            })

        addSubscription(disposable)

        pushDialog(dialogController,
            FadeChangeHandler(false),
            FadeChangeHandler(false)
        )
        this.dialogController = dialogController
        dialogSubscription = disposable
    }

    private fun showServerConnectionError() {
        dismissDialog()

        val errorType = FullScreenDialogType(DialogMessageType.SERVER_CONNECTION_ERROR)
        val title = activity.getString(R.string.server_connection_error_title)
        val description = activity.getString(R.string.server_connection_error_description)
        val buttonText = activity.getString(R.string.server_connection_error_button)

        // Called with three extra trailing arguments (null, null, false) beyond the six the other
        // dialogs pass.
        val dialogController = FullScreenDialogController.create(errorType,
            0xFFC51919.toInt(),
            app.driver.resources.main.R.drawable.error_default_ic,
            title,
            description,
            buttonText,
            null,
            null,
            false
        )

        val disposable = dialogController.observeResult()
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                if (it == DialogResult.ButtonClicked(it.dialog)) {
                    // Same action as the network dialog: the button sends the user to data
                    // settings.
                    openDataSettings()
                } else if (it == DialogResult.Cancelled(it.dialog)) {
                    // TODO: Handle user cancellation
                }
            }, {
                Logger.e("Unusual error occurred during subscription for dialog result... $it")
            })

        addSubscription(disposable)

        pushDialog(dialogController,
            FadeChangeHandler(false),
            FadeChangeHandler(false)
        )
        this.dialogController = dialogController
        dialogSubscription = disposable

    }

    /**
     * Tries data roaming settings, then wireless settings, then general settings, taking the first
     * one for which ResourceUtils.hasActivity returns a non-null intent; if all three return null,
     * nothing is opened.
     */
    private fun openDataSettings() {

        if (activity != null) {
            var intent = ResourceUtils.hasActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS), activity)
            if (intent == null)
                intent = ResourceUtils.hasActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS), activity)
            if (intent == null)
                intent = ResourceUtils.hasActivity(Intent(Settings.ACTION_SETTINGS), activity)

            if (intent != null)
                activity.startActivity(intent)
        }
    }

    private fun showGpsError() {
        dismissDialog()

        val errorType = FullScreenDialogType(DialogMessageType.GPS_MODULE_ERROR)
        val title = activity.getString(R.string.gps_error_title)
        val description = activity.getString(R.string.gps_error_description)
        val buttonText = activity.getString(R.string.gps_error_button)

        val dialogController = FullScreenDialogController.create(errorType,
            0xFFC51919.toInt(),
            app.driver.resources.main.R.drawable.error_default_ic,
            title,
            description,
            buttonText
        )

        val disposable = dialogController.observeResult()
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                if (it == DialogResult.ButtonClicked(it.dialog)) {
                    // The GPS dialog button starts the location settings flow instead of opening a
                    // settings screen.
                    connectLocationServices()
                } else if (it == DialogResult.Cancelled(it.dialog)) {
                    // TODO: Handle user cancellation
                }
            }, {
                Logger.e("Unusual error occurred during subscription for dialog result... $it")
            })

        addSubscription(disposable)

        pushDialog(dialogController,
            FadeChangeHandler(false),
            FadeChangeHandler(false)
        )
        this.dialogController = dialogController
        dialogSubscription = disposable
    }

    /**
     * Conductor's FadeChangeHandler(false) keeps the view underneath attached while the dialog is
     * shown, and the pop handler fades it out again.
     */
    private fun pushDialog(
        controller: Controller,
        pushHandler: ControllerChangeHandler,
        popHandler: ControllerChangeHandler
    ) {
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(pushHandler)
            .popChangeHandler(popHandler)
        )
    }

    /**
     * Waits 350 ms on a timer, then acts on status.worksWell; a module that works well leads to no
     * dialog here. lateinit lets the error and completion callbacks refer to the disposable that
     * subscribe returns, so the finished timer removes itself from the composite.
     */
    private fun handleModuleStatus(status: EssentialWorkingModuleStatus) {
        lateinit var disposable: Disposable
        disposable = Observable.timer(350, TimeUnit.MILLISECONDS)
            .flatMap { Observable.just(status.worksWell) }
            .observeOn(postExecutionThread.scheduler)
            .subscribe({
                // If the current dialog already maps to the failing module, it is left in place
                // instead of being recreated; toEssentialWorkingModule may throw
                // FullScreenDialogTypeException, which is swallowed so a new dialog is shown.
                if (!it) {
                    try {
                        // Keep the dialog already shown for the same module
                        if (dialogController != null && dialogController?.errorType is FullScreenDialogType &&
                            (dialogController?.errorType as FullScreenDialogType).toEssentialWorkingModule() == status.essentialWorkingModule)
                            return@subscribe
                    } catch (e: FullScreenDialogTypeException) {
                    }

                    // Each branch dismisses the current dialog before pushing its own.
                    when (status.essentialWorkingModule) {
                        EssentialWorkingModule.NETWORK_MODULE_STATUS -> {
                            showNetworkError()
                        }
                        EssentialWorkingModule.GPS_MODULE_STATUS -> {
                            showGpsError()
                        }
                        EssentialWorkingModule.SERVER_PING_STATUS -> {
                            showServerConnectionError()
                        }
                    }
                }
            }, {
                Logger.e("Unusual error occurred in using [Observable.timer]... $it")
                it.printStackTrace()
                removeSubscription(disposable)
            }, {
                removeSubscription(disposable)
            })

        addSubscription(disposable)

    }


    /**
     * Wrapper used by onModuleStatusChanged so a dialog is removed before a new status is
     * processed.
     */
    private fun resetDialog() {
        dismissDialog()
    }

    fun addSubscription(subscription: Disposable) {
        disposables.add(subscription)
    }

    fun removeSubscription(subscription: Disposable) {
        disposables.remove(subscription)
    }

    /**
     * Returns true when the current dialog should be dismissed before the new status is handled.
     * Example: GPS dialog shown, network event with worksWell false gives true, so the GPS dialog
     * is removed and the network dialog can replace it; GPS event with worksWell true also gives
     * true, closing it. A non-FullScreenDialogType errorType always gives true, and no dialog
     * gives false.
     */
    private fun shouldKeepDialog(status: EssentialWorkingModuleStatus): Boolean {
        if (dialogController == null) {
            return false
        }

        if (dialogController!!.errorType !is FullScreenDialogType) {
            return true
        } else {
            return when ((dialogController!!.errorType as FullScreenDialogType).type) {
                DialogMessageType.NETWORK_MODULE_ERROR -> {
                    when {
                        // A network dialog is only cleared by a network event reporting recovery.
                        status.essentialWorkingModule == EssentialWorkingModule.NETWORK_MODULE_STATUS -> status.worksWell
                        else -> false
                    }
                }
                DialogMessageType.GPS_MODULE_ERROR -> {
                    when {
                        status.essentialWorkingModule == EssentialWorkingModule.NETWORK_MODULE_STATUS && !status.worksWell -> true
                        status.essentialWorkingModule == EssentialWorkingModule.GPS_MODULE_STATUS -> status.worksWell
                        else -> false
                    }
                }
                DialogMessageType.SERVER_CONNECTION_ERROR -> {
                    when {
                        // Server dialog yields to a failing network or GPS module, which is shown
                        // instead.
                        !status.worksWell && (status.essentialWorkingModule == EssentialWorkingModule.NETWORK_MODULE_STATUS || status.essentialWorkingModule == EssentialWorkingModule.GPS_MODULE_STATUS) -> true
                        status.essentialWorkingModule == EssentialWorkingModule.SERVER_PING_STATUS -> status.worksWell
                        else -> false
                    }
                }
                else -> false
            }
        }
    }

    /**
     * Every path ends in handleModuleStatus; the branches differ only in whether the current
     * dialog is dismissed first. Example: network dialog shown and a network event arrives with
     * worksWell true, so shouldKeepDialog is true, the dialog is reset, and handleModuleStatus
     * then shows nothing.
     */
    private fun onModuleStatusChanged(status: EssentialWorkingModuleStatus) {
        if (dialogController == null)
            handleModuleStatus(status)
        else if (shouldKeepDialog(status)) {
            resetDialog()
            handleModuleStatus(status)
        } else {
            // Show new dialog
            handleModuleStatus(status)
        }
    }

    /**
     * Subscribes on the main thread and delivers on the post-execution scheduler; a bus error is
     * logged and ends that subscription, which stays in the composite until release.
     */
    fun <T> listenBus(bus: EventBus<out T>, subscriber: Consumer<in T>) {
        val disposable = bus.toObservable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(subscriber, {
                Logger.e(it, "Bus Error")
            })

        addSubscription(disposable)
    }

}
