/*
 * Builds a base screen that forces each attached context into the "fa" locale, hosts a navigation
 * graph in a given container, and acts as a coroutine scope on the main thread. Subclasses supply
 * a logout channel and a restarter. Each onStart opens a listener on that channel, and onStop
 * cancels it. The notification feature is resolved from Koin and attached in onCreate.
 */
package taxi.tap30.driver.core.ui.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.restart.AppRestarter
import resource.ClosableResource
import feature.plugin.NotificationFeature
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), ClosableResource, CoroutineScope {
    private val job: CompletableJob = SupervisorJob()
    /**
     * The Koin container is looked up at construction, but the NotificationFeature instance is
     * resolved only on the first getNavigator() call, which onCreate makes.
     */
    private val navigatorLazy = GlobalContext.get().koin.let { koin -> lazy { koin.get<NotificationFeature>() } }

    fun createLocalizedContext(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        // Setting the default changes the JVM-wide locale, so default formatting elsewhere follows
        // languageCode too.
        Locale.setDefault(locale)
        val newContext: Context
        // From API 17 a separate configuration context is returned; older versions mutate the
        // given context's resources in place and return that same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val config = Configuration()
            config.locale = locale
            newContext = context.createConfigurationContext(config)
        } else {
            val config = Configuration()
            config.locale = locale
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            newContext = context
        }
        return newContext
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so every subclass loads its resources in the "fa" locale.
        super.attachBaseContext(createLocalizedContext(newBase, "fa"))
    }

    fun startNavigation(
        @NavigationRes navGraphId: Int,
        @IdRes fragmentContainerViewId: Int,
        bundle: Bundle? = null
    ) {
        val navHostFragment: NavHostFragment = NavHostFragment.create(navGraphId, bundle)
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerViewId, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

    override fun close() {
        finish()
    }

    /**
     * Each get builds a new context, but always with the same job, so cancelling that job's
     * children stops every coroutine launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getNavigator().addToActivity(this)
    }

    abstract fun getLoggedOutChannel(): ReceiveChannel<Boolean>
    abstract fun getRestartNavigator(): AppRestarter


    override fun onStart() {
        super.onStart()
        // Restarts the app and closes this screen once a logout is signalled.
        launch {
            // The channel is read off the main thread; only the restart and finish switch back to
            // Main.
            withContext(Dispatchers.Default) {
                getLoggedOutChannel().consumeEach {
                    // False values are consumed and ignored, and the loop keeps waiting.
                    if (it) {
                        withContext(Dispatchers.Main) {
                            getRestartNavigator().restartApp(
                                this@BaseActivity,
                                true
                            )
                            finish()

                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the children are cancelled, so the job stays active and later launches still run.
        job.cancelChildren()
    }

    fun getNavigator(): NotificationFeature {
        return navigatorLazy.value
    }
}
