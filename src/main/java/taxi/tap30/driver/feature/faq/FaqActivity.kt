/*
 * Hosts the FAQ screens in an activity started from an intent built by create, which carries the
 * FAQ source data and an optional deep link. onCreate picks one of two navigation stacks by a
 * feature toggle. One is a Navigation component graph started with the source data as arguments;
 * the other is a Conductor router rooted at FaqController. Back presses go to the Conductor router
 * first when it exists, and the logged-out channel comes from the injected driver status store.
 */
package taxi.tap30.driver.feature.faq

import kotlinx.coroutines.channels.ReceiveChannel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import app.drive.data.DriverStatusStore
import app.faq2.FaqScreenArgs
import org.koin.android.ext.android.inject
import app.restart.AppRestarter
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import features.FeatureToggles as FeatureToggle
import feature.plugin.NotificationFeature
import taxi.tap30.driver.R
import taxi.tap30.driver.core.ui.activity.BaseActivity
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import taxi.tap30.driver.ui.controller.FaqController

class FaqActivity : BaseActivity() {

    companion object {
        fun create(
            activity: Activity,
            faqSourceAdditionalData: FaqSourceAdditionalData,
            deepLink: Uri?
        ): Intent {
            return Intent(activity, FaqActivity::class.java).apply {
                // The same key is read back in requestArgs with getSerializableExtra.
                putExtra("SourceAdditionalData", faqSourceAdditionalData)
                // Only added when present, so deepLink below reads null otherwise.
                deepLink?.let { putExtra("DeepLink", it) }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            }
        }
    }

    private var router: Router? = null
    private val appRestarter: AppRestarter by inject()
    override fun getRestartNavigator() = appRestarter
    val driverStatusDataStore: DriverStatusStore by inject()
    /**
     * Lazy and cast without a check: it is read on first use in onCreate and throws if the extra
     * is missing or of another type.
     */
    private val requestArgs by lazy { intent.getSerializableExtra("SourceAdditionalData") as FaqSourceAdditionalData }
    /**
     * The safe cast yields null when the extra is absent, which skips deep-link navigation.
     */
    private val deepLink by lazy { (intent.getParcelableExtra<Parcelable>("DeepLink") as? Uri) }
    private val tracker by inject<NotificationFeature>()

    override fun getLoggedOutChannel(): ReceiveChannel<Boolean> =
        driverStatusDataStore.logoutStateChanged()

    override fun onBackPressed() {
        // handleBack returns true when Conductor consumed the press. The default back handling
        // runs only when it returns false or when no router exists, as on the navigation-graph
        // path.
        val couldNotHandleBack = router?.handleBack() ?: false
        if (!couldNotHandleBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_faq)

        if (FeatureToggle.FaqNavigationFeature.isEnable()) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.faqNavHostContainer) as NavHostFragment
            val navController = navHostFragment.navController
            // The graph's start destination receives the source data as a Bundle built from
            // FaqScreenArgs; a deep link, if any, is navigated to after the graph is set.
            navController.setGraph(
                R.navigation.faq_nav_graph,
                FaqScreenArgs.Builder(requestArgs).build().toBundle()
            )
            deepLink?.let {
                navController.navigate(it)
            }
        } else {
            val faqSection = findViewById<FrameLayout>(R.id.faqActivityRootLayout)
            // Passing savedInstanceState lets the router restore its back stack after the activity
            // is recreated.
            router = Conductor.attachRouter(
                this,
                faqSection,
                savedInstanceState
            ).also {
                // The root is set only on a fresh router, so a restored stack is not replaced by a
                // new FaqController.
                if (!it.hasRootController()) {
                    it.setRoot(RouterTransaction.with(FaqController.createFaqController(requestArgs)))
                }
            }
        }

        tracker.addToActivity(this)
    }
}
