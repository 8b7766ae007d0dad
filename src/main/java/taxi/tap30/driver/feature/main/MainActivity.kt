/*
 * Hosts the driver app's navigation graph and implements MainNavigator by turning each navigate
 * call into a NavController action. onCreate must run first: it sets up navController and
 * fullScreenRouter, then picks login or splash as the start destination. Only on the splash path
 * does it turn on intent handling. Deep-link intents pass through handleIntent, which resolves the
 * intent data into pendingDestination and acts on it in processPendingDestination. Proposal events
 * from the view model reach navigateToProposal, which uses an id kept in preferences so the same
 * proposal is opened once.
 */
package taxi.tap30.driver.feature.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.driver.resources.shared.R
import app.bus.UserBlockBus as ContextHolder
import app.bus.EventRelay
import kotlinx.coroutines.channels.ReceiveChannel
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import app.navigation2.DeepLinkResolver
import app.navigation2.Destination
import app.drawer.DrawerLayoutConfigurer
import app.ride.navdirections.NavDirectionsFactory
import app.event.EssentialWorkingModuleEvent
import executor.PostExecutionThread
import app.faq.FaqViewModel
import features.FeatureToggles
import app.inner.FileUploadState
import kotlinx.android.synthetic.main.activity_main.*
import driver.main.MainViewModel
import app.ride.navdirections.NavDirectionsFactory as HomeNavGraphDirections
import app.ride.navactions.MainNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import core.prefs.stringPref
import app.restart.AppRestarter
import app.util.keepScreenOn
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.ui.activity.BaseActivity
import taxi.tap30.driver.domain.entity.TutorialPayload
import taxi.tap30.driver.feature.faq.FaqActivity
import taxi.tap30.driver.navigation.FaqSourceAdditionalData

class MainActivity : BaseActivity(), MainNavigator {

    /**
     * Assigned in onCreate from the NavHostFragment, so every navigate method needs onCreate to
     * have run first.
     */
    private lateinit var navController: NavController

    /**
     * Attached in onCreate to fullScreenRouterContainer with no saved state passed in;
     * setPopsLastView(true) lets the router pop its last remaining controller.
     */
    lateinit var fullScreenRouter: Router

    lateinit var essentialServicesViewManager: EssentialServicesViewManager

    private val authViewModel: MainViewModel by viewModel()

    private val servicesStore: ContextHolder by inject()

    private val rideStatusStore: EventRelay<EssentialWorkingModuleEvent> by inject()

    private val appRestarter: AppRestarter by inject()

    private val activityFlow: PostExecutionThread by inject()

    private val drawerController: DrawerLayoutConfigurer by inject()

    /**
     * Initially intent handling is disabled to prevent any unwanted navigation to happen before the app's start
     * destination is determined. enabling this flag only after the start destination is determined.
     */
    private var intentHandlingEnabled = false

    private val mainViewModel: FaqViewModel by viewModel()

    private val deepLinkRouter: DeepLinkResolver by inject()

    /**
     * pending destination resolved for a deeplink navigation intent. non-null values of this destination is cleared
     * after being processed/navigated.
     */
    private var pendingDestination: Destination? = null

    /**
     * Backed by a string preference, so the last opened proposal id survives process death and
     * stops a replayed proposal from being opened again after a restart.
     */
    private var lastDaltaTiaId: String? by stringPref("LAST_RIDE_PROPOSAL_ID_STORAGE", null)

    override fun getLoggedOutChannel(): ReceiveChannel<Boolean> {
        return authViewModel.loggedOutChannel
    }

    override fun getRestartNavigator(): AppRestarter {
        return appRestarter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        keepScreenOn()

        fullScreenRouter =
            Conductor.attachRouter(this, fullScreenRouterContainer, null).apply {
                setPopsLastView(true)
            }
        essentialServicesViewManager = EssentialServicesViewManager(
            this,
            this,
            servicesStore,
            rideStatusStore,
            fullScreenRouter,
            activityFlow
        )

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.home_nav_graph)
        // Subscribes with an empty callback, tying the view model's observation to this activity's
        // lifecycle.
        authViewModel.observe(this) {}

        // The start destination has to be set on the inflated graph before the graph is assigned,
        // because assigning it navigates to the start destination at once.
        if (authViewModel.shouldNavigateToLogin()) {
            graph.startDestination = R.id.login
            navController.graph = graph
        } else {
            graph.startDestination = R.id.splash
            navController.graph = graph
            // Intent handling is enabled only on the splash path. On the login path, deep links
            // resolved later stay in pendingDestination, because processPendingDestination skips
            // them while the flag is false.
            intentHandlingEnabled = true
            intent?.let { handleIntent(it) }
        }

        // Null values and proposals marked isForwardlyDispatched are ignored. Every other proposal
        // goes through the id check in navigateToProposal.
        authViewModel.rideProposals.observe(this, Observer { daltaTia ->
            if (daltaTia != null && !daltaTia.isForwardlyDispatched) {
                // Navigate to proposal page
                navigateToProposal(daltaTia)
            }
        })

        // Any non-null emission triggers a fresh login check; navigation happens only if
        // shouldNavigateToLogin now returns true.
        authViewModel.needToCheckLoginStatus.observe(this, Observer {
            if (it != null) {
                val shouldNavigateToLogin =
                    authViewModel.shouldNavigateToLogin()

                if (shouldNavigateToLogin) {
                    navigateToLogin()
                }
            }
        })

        drawerController.applyToDrawerLayout(mainDrawerLayout)
    }

    /**
     * Checks if pending destination exists and navigates according to it.
     */
    private fun processPendingDestination() {
        // A null destination or disabled handling leaves pendingDestination untouched, so it can
        // be processed later.
        if (pendingDestination != null && intentHandlingEnabled) {
            when (val destination = pendingDestination) {
                is Destination.ApplicationDeepLink -> {
                    // Nothing to handle for application deep links.
                }

                is Destination.TicketingDeepLink -> {
                    // Ticketing links open FaqActivity only when the Ticketing toggle is on.
                    // Otherwise the link is dropped, since the destination is cleared below either
                    // way.
                    if (FeatureToggles.Ticketing.isEnable()) {
                        startActivity(FaqActivity.create(this, FaqSourceAdditionalData.Application, destination.uri))
                    }
                }

                else -> {
                }
            }

            // Cleared after any handled type, including ignored ones, so one destination is acted
            // on at most once.
            pendingDestination = null
        }
    }

    /**
     * Call this method to handle the given [Intent] by navigating to it's data if is needed.
     */
    fun handleIntent(intent: Intent): Boolean {
        // An intent replayed from the recents list returns early, before its data is resolved or
        // cleared, so an old deep link is not followed again.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            // Activity was launched from history.
            return false
        }

        // Parse the link and set final destination
        pendingDestination = intent.data?.let { deepLinkRouter.destinationFromUri(it) }

        // Start processing
        processPendingDestination()

        // Clear the handled intent's data, flags and action.
        intent.data = null
        // Clearing data, flags and action means a second pass over this same Intent object finds
        // no URI to resolve.
        intent.flags = 0
        intent.action = null

        // Both return paths yield false.
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            handleIntent(intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every fragment of type FileUploadState held directly by supportFragmentManager gets the
        // key event. Their return values are ignored, and the result of the super call decides
        // whether the event is consumed.
        supportFragmentManager.fragments.filterIsInstance<FileUploadState>().forEach {
            it.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun navigateToDrive(drive: Drive, otherDrive: Drive?) {
        navController.navigate(NavDirectionsFactory.actionOpenDrive(drive, otherDrive))
    }

    override fun navigateToFullPageTutorial(hintData: TutorialPayload) {
        navController.navigate(HomeNavGraphDirections.actionFullPageTutorial(hintData))
    }

    override fun navigateToHome() {
        navController.navigate(HomeNavGraphDirections.actionMainScreen())
        // The unseen ticket count is fetched only when the Ticketing toggle is on.
        if (FeatureToggles.Ticketing.isEnable()) {
            mainViewModel.getUnSeenTicketCount()
        }
    }

    override fun navigateToLogin() {
        // The view model is told about the login navigation before the navigate call is made.
        authViewModel.navigatedToLogin()
        navController.navigate(HomeNavGraphDirections.actionLogin())
    }

    override fun navigateToProposal(daltaTia: DaltaTia) {
        // Ids are compared as strings. For example, if id 42 is stored as "42", a second emission
        // of proposal 42 is skipped, while proposal 43 updates the preference and navigates.
        if (lastDaltaTiaId != daltaTia.id.toString()) {
            lastDaltaTiaId = daltaTia.id.toString()
            navController.navigate(openDaltaTiaDirections(daltaTia))
        }
    }

    override fun navigateToRate(drive: Drive, otherDrive: Drive?) {
        navController.navigate(NavDirectionsFactory.actionOpenDriveRate(drive, otherDrive))
    }

    override fun navigateToSplash() {
        navController.navigate(HomeNavGraphDirections.actionSplash())
    }

    private fun openDaltaTiaDirections(daltaTia: DaltaTia): NavDirections =
        HomeNavGraphDirections.actionOpenDaltaTia(daltaTia)

    companion object {

        // Builds an explicit intent with no action.
        fun create(activity: Activity) = Intent(activity, MainActivity::class.java).apply {
            action = null
        }

        // Plain explicit intent for the activity, with no extras or flags set.
        fun getIntentForBackgroundWork(context: Context) =
            Intent(context, MainActivity::class.java)
    }
}
