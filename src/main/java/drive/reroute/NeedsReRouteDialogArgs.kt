/*
 * Rebuilds the re-route prompt's arguments from the Bundle that navigation carries, and fails with
 * IllegalArgumentException when either value is absent.
 */
package drive.reroute

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.NeedsReRoute

/**
 * Arguments of the re-route prompt: the re-route notice and the drive it belongs to, both required.
 */
data class NeedsReRouteDialogArgs(val needReRoute: NeedsReRoute, val drive: Drive) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NeedsReRouteDialogArgs {
            // The class loader is set before reading, so the parcelled entity values are unpacked
            // with the app's own classes.
            bundle.classLoader = NeedsReRouteDialogArgs::class.java.classLoader
            // The safe cast turns a missing key and a value of another type alike into null, and
            // so into the exception.
            val needReRoute = bundle.get("needReRoute") as? NeedsReRoute
                ?: throw IllegalArgumentException("Required argument \"needReRoute\" is missing")
            val drive = bundle.get("drive") as? Drive
                ?: throw IllegalArgumentException("Required argument \"drive\" is missing")
            return NeedsReRouteDialogArgs(needReRoute, drive)
        }
    }
}
