/*
 * Navigation that leaves the current screen by starting the app over or by launching MainActivity.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import app.activity.ActivityHolder
import app.restart.AppRestarter
import app.ride.navactions.Navigator
import com.bluelinelabs.conductor.Router
import taxi.tap30.driver.feature.main.MainActivity

/** Opens the app's root screen, MainActivity, which routes to splash or login by itself. */
class AppNavigator(private val appRestarter: AppRestarter) : Navigator {

    /**
     * The router is unused; this restarts the app through the restarter, with isLoggedIn set to
     * false.
     */
    override fun openPreRide(router: Router, activity: Activity) {
        appRestarter.restartApp(activity, false)
    }

    override fun openRoot(activityHolder: ActivityHolder, rootScreen: Navigator.Companion.RootScreen?, clearStack: Boolean, animate: Boolean) {
        val activity = activityHolder.activity
        activity.startActivity(MainActivity.create(activity).apply {
            // Clearing the stack makes the new MainActivity replace every activity in the task.
            if (clearStack) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        // Turns off the transition animation for the start made just above.
        if (!animate) activity.overridePendingTransition(0, 0)
        // The current activity closes only when the holder asks for it.
        if (activityHolder.shouldClose) activity.finish()
    }
}
