/*
 * Declares navigation entry points: the pre-ride flow opened on a Conductor router, and a root
 * screen opened through an activity holder.
 */
package app.ride.navactions

import app.activity.ActivityHolder
import android.app.Activity
import com.bluelinelabs.conductor.Router

interface Navigator {
    companion object {
        enum class RootScreen {
            Drive
        }
    }

    fun openPreRide(router: Router, activity: Activity)

    fun openRoot(activityHolder: ActivityHolder, rootScreen: RootScreen? = null, clearStack: Boolean = false, animate: Boolean = false)
}
