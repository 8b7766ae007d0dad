package routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.corelegacy.R

/**
 * Opens the driver's choice of routing app with a route to the destination.
 */
object RouteNavigator {

    fun route(context: Context, destination: Location) {
        val uri = "http://maps.google.com/maps?f=d&hl=en&daddr=${destination.latitude},${destination.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_routing_app)))
    }
}
