package app.navigation2

import android.content.Intent
import android.net.Uri
import app.util.getIntent

/** Reads deep links: ticket links lead to support tickets, every other link to the app itself. */
class DeepLinkResolver {

    fun destinationFromUri(uri: Uri): Destination =
        if (uri.host in TICKETING_SEGMENTS || uri.pathSegments.firstOrNull() in TICKETING_SEGMENTS) {
            Destination.TicketingDeepLink(uri)
        } else {
            Destination.ApplicationDeepLink(uri)
        }

    companion object {
        private val TICKETING_SEGMENTS = setOf("ticket", "tickets")

        /** An intent that views the link, in this app or in whichever app handles it. */
        fun getUriIntent(uri: Uri): Intent = uri.getIntent()
    }
}
