/*
 * Android application entry point that builds the dependency graphs, initializes third-party
 * libraries and tracks whether any activity is in the foreground. A Dagger component is built and
 * injected in attachBaseContext, before onCreate runs. onCreate then starts Koin with modules
 * taken from that injection, so the Koin-backed properties can be resolved only after that step.
 * The pause and resume callbacks keep a process-wide count of resumed activities and publish
 * foreground and background transitions on the injected event relay. onTerminate stops the chat
 * agent and the background task micro service that onCreate started.
 */
package taxi.tap30.driver

import app.adjust.AdjustAgent
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.di2.AppModule2
import app.bus.EventRelay
import app.cartographer.MapConvertersKt.initializeGoogleMap
import cartography.MapAttachmentRegistry
import com.adjust.sdk.Adjust
import com.amplitude.api.Amplitude
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.flurry.android.FlurryAgent
import com.mapbox.mapboxsdk.Mapbox
import com.raizlabs.android.dbflow.config.FlowManager
import app.driver.crash.CrashHandler
import app.driver.crash.CrashReporter
import app.drive.data.DriverStatusStore
import app.di.AppComponent
import app.di.AppComponent2
import app.event.SortOrder
import io.fabric.sdk.android.Fabric
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import ir.metrix.sdk.Metrix
import java.io.File
import javax.inject.Inject
import launcher.PendingIntentLauncher
import app.locale.LocaleContextWrapper
import app.map.initializeMapbox
import app.module.AppModule
import app.module.LoggerProxy
import app.module.MultiDexProxy
import app.di3.AppModules
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import feature.plugin.FeatureModule
import feature.plugin.NotificationFeature
import core.prefs.PrefDelegate
import app.scope2.ComponentProvider
import app.chabok.ChabokAgent
import app.driver.rideoverlay.AppLifecycleMicroService
import app.scope.ScopeTreeProvider
import taxi.tap30.api.R
import taxi.tap30.driver.corelegacy.DriverApplicationCore
import taxi.tap30.driver.service.BackgroundServices
import dagger.Lazy
import org.koin.android.logger.AndroidLogger

/**
 * The class registers itself as its own activity lifecycle callback in onCreate. It serves as the
 * ComponentProvider by handing out the Dagger component it built in attachBaseContext.
 */
class DriverApplication : DriverApplicationCore(), ComponentProvider,
    Application.ActivityLifecycleCallbacks {


    /**
     * This is assigned only in attachBaseContext. Reading it earlier, including through
     * provideComponent, throws because it is lateinit.
     */
    private lateinit var component: AppComponent2

    @Inject
    internal lateinit var calligraphyConfig: CalligraphyConfig

    @Inject
    internal lateinit var chabokAgnet: ChabokAgent

    /**
     * The dagger.Lazy wrappers defer building each dependency until get() is first called, and
     * later calls return the same instance. Objects such as the crash reporter's launcher or the
     * Koin modules are therefore only created at the step in onCreate that needs them.
     */
    @Inject
    internal lateinit var serviceStarter: Lazy<PendingIntentLauncher>

    @Inject
    internal lateinit var koinApplicationModules: Lazy<AppModules>

    @Inject
    internal lateinit var multiDex: Lazy<MultiDexProxy>

    @Inject
    internal lateinit var loggerProxy: Lazy<LoggerProxy>

    @Inject
    internal lateinit var mideraProxy: Lazy<NotificationFeature>

    @Inject
    internal lateinit var watchTowerProxy: Lazy<FeatureModule>

    @Inject
    internal lateinit var driverApplicationObserver: Lazy<DriverApplicationObserver>

    @Inject
    internal lateinit var lifecycleBus: EventRelay<SortOrder>

    @Inject
    internal lateinit var startBackgroundTaskMicroService: Lazy<AppLifecycleMicroService>

    companion object {

        const val FLURRY_API_KEY = "FLURRY_API_KEY_PLACEHOLDER"
        const val AMPLITUDE_API_KEY = "AMPLITUDE_API_KEY_PLACEHOLDER"

        // The lookup needs a context whose applicationContext is this class. It then casts the
        // ScopeTreeProvider back to AppComponent2, so a different provider type fails with a
        // ClassCastException.
        fun getComponent(context: Context): AppComponent2 {
            return (context.applicationContext as DriverApplication).provideComponent() as AppComponent2
        }

        // This is true when no activity is currently resumed. For example, a count of 0 after the
        // last onActivityPaused gives true.
        fun isInBackground(): Boolean {
            return activityCount <= 0
        }

        // The count lives in the companion object, so it is shared process-wide. Its setter is
        // private, so only the pause and resume callbacks below change it.
        var activityCount: Int = 0
            private set
    }

    /**
     * Koin's inject() resolves lazily on first access. These properties must not be read before
     * initKoin has run in onCreate.
     */
    private val crashHandler: CrashHandler by inject()

    private val adjustAgent: AdjustAgent by inject()
    private val workerFactory: WorkerFactory by inject()
    private val driverStatusStore: DriverStatusStore by inject()

    /**
     * Channels exist only on API 26 and above, so older devices skip this. On later launches,
     * creating a channel with an id that already exists updates its name and description but keeps
     * the importance the user may have changed.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                getString(R.string.channel_id),
                getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            channel.description = (getString(R.string.channel_description))


            val importantChannel = NotificationChannel(
                getString(R.string.important_channel_id),
                getString(R.string.important_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            importantChannel.description = (getString(R.string.important_channel_description))

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
            notificationManager.createNotificationChannel(importantChannel)
        }
    }

    /**
     * The module list comes from the Dagger-injected AppModules. This call therefore depends on
     * attachBaseContext having injected the fields first.
     */
    private fun initKoin() {
        startKoin {
            androidContext(this@DriverApplication)
            modules(koinApplicationModules.get().modules)
            logger(AndroidLogger())
        }
    }

    private fun createComponent(): AppComponent2 {

        val component = AppComponent.builder()
            .applicationModule(AppModule2(this))
            .devToolsModule(AppModule())
            .build()

        return component
    }

    /**
     * Reading workerFactory triggers its Koin resolution, so this must follow initKoin.
     * WorkManager.initialize throws if WorkManager has already been initialized in the process.
     */
    private fun initWorkManager() {
        val config = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        WorkManager.initialize(this, config)
    }

    /**
     * A Mapbox failure is caught and printed. The registry and the Google map setup still run, so
     * the app continues with whatever maps did initialize.
     */
    private fun initMapLibraries() {
        MapAttachmentRegistry.INSTANCE.initialize()
        runCatching {
            Mapbox.getInstance(applicationContext, null)
            MapAttachmentRegistry.INSTANCE.initializeMapbox()
        }.onFailure {
            it.printStackTrace()
        }
        initializeGoogleMap(MapAttachmentRegistry.INSTANCE)
    }

    /**
     * Any exception from startService is printed and swallowed, so startup continues without the
     * service.
     */
    private fun startBackgroundService() {
        try {
            applicationContext.startService(
                Intent(
                    this@DriverApplication,
                    BackgroundServices::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // One-time removal of cached map data files, tracked by the "fixed" flag
    private fun clearLegacyCaches() {
        // delete() simply returns false for files that are absent. The flag is written only after
        // all four deletes, so an exception before that point leaves the flag unset and the
        // cleanup is retried on the next launch.
        try {
            val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (prefs.contains("fixed").not()) {
                val zoomtableFile = File(filesDir, "ZoomTables.data")
                val saveclientparamfile = File(filesDir, "SavedClientParameters.data.cs")
                val serverParamFile =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val serverParamV1File =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")
                zoomtableFile.delete()
                saveclientparamfile.delete()
                serverParamFile.delete()
                serverParamV1File.delete()
                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    private fun applyLogger() {
        loggerProxy.get().apply()
    }

    private fun initFlowManager() {
        FlowManager.init(this)
    }

    /**
     * The existing default handler is captured first and passed into CrashReporter, which receives
     * the previous handler alongside its own. If building the reporter fails, runCatching swallows
     * the error and the previous handler stays in place.
     */
    private fun installCrashHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()

        runCatching {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashReporter(
                    applicationContext,
                    driverStatusStore,
                    serviceStarter.get(),
                    currentHandler,
                    crashHandler
                )
            )
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        component = createComponent()
        component.injectTo(this)
        multiDex.get().apply()
    }


    /**
     * The event fires only when the count drops to exactly 0. When switching from activity A to B,
     * A is paused first (1 to 0, DOWN is sent) and B is resumed next (0 to 1, UP is sent), so a
     * transition emits both events.
     */
    override fun onActivityPaused(activity: Activity) {
        activityCount -= 1
        if (activityCount == 0)
            lifecycleBus.send(SortOrder.DOWN)
        Adjust.onPause()
    }

    /**
     * UP is sent only on the 0 to 1 step. A second resumed activity taking the count from 1 to 2
     * sends nothing.
     */
    override fun onActivityResumed(activity: Activity) {
        activityCount += 1
        if (activityCount == 1)
            lifecycleBus.send(SortOrder.UP)
        Adjust.onResume()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}


    /**
     * Ordering matters here. initKoin must precede initWorkManager and installCrashHandler because
     * both read Koin-injected properties. clearLegacyCaches runs before initMapLibraries, so the
     * files are removed before the map libraries start.
     */
    override fun onCreate() {
        super.onCreate()
        clearLegacyCaches()
        PrefDelegate.init(this)
        initKoin()
        initWorkManager()
        installCrashHandler()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initMapLibraries()
        startBackgroundService()
        this@DriverApplication.registerActivityLifecycleCallbacks(this@DriverApplication)
        LocaleContextWrapper.wrap(this, "fa")
        AndroidThreeTen.init(this)
        initFlowManager()
        // calligraphyConfig was injected in attachBaseContext, so it is available here without
        // Koin.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(calligraphyConfig))
                .build()
        )
        Fabric.with(
            Fabric.Builder(this)
                .appIdentifier("taxi.tap30.driver")
                .kits(
                    Crashlytics.Builder()
                        .core(CrashlyticsCore.Builder().disabled(false).build())
                        .build()
                )
                .build()
        )

        applyLogger()


        createNotificationChannels()
        // init is called before registerUser, and onTerminate later calls dismiss on the same
        // agent.
        chabokAgnet.init()
        chabokAgnet.registerUser()

        // This pairs with the Adjust.onResume and Adjust.onPause calls made in the activity
        // callbacks above.
        adjustAgent.initialize()

        // Initialize Flurry
        FlurryAgent.Builder()
            .withLogEnabled(true)
            .withCaptureUncaughtExceptions(true)
            .withContinueSessionMillis(10_000)
            .withLogLevel(Log.VERBOSE)
            .build(this, FLURRY_API_KEY)


        Amplitude.getInstance()
            .initialize(this, AMPLITUDE_API_KEY)
            .enableForegroundTracking(this)

        //metrix
        Metrix.initialize(this, "METRIX_APP_ID_PLACEHOLDER")
        Metrix.getInstance().enableLogging(false)


        watchTowerProxy.get().start()
        mideraProxy.get().start(this)

        // The observer is added to the process-wide lifecycle, so it sees the whole app moving to
        // the foreground or background rather than single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(driverApplicationObserver.get())
        startBackgroundTaskMicroService.get().start()
    }


    /**
     * The return type is nullable, but the value is the lateinit component, which throws rather
     * than returning null if attachBaseContext has not run.
     */
    override fun provideComponent(): ScopeTreeProvider? {
        return component
    }

    /**
     * Both calls run before super.onTerminate, stopping the agent and micro service that onCreate
     * started.
     */
    override fun onTerminate() {
        chabokAgnet.dismiss()
        startBackgroundTaskMicroService.get().stop()
        super.onTerminate()
    }
}
