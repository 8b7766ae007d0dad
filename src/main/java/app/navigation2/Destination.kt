package app.navigation2

import android.net.Uri

/** Where a deep link leads. */
sealed class Destination {
    data class ApplicationDeepLink(val uri: Uri) : Destination()

    data class TicketingDeepLink(val uri: Uri) : Destination()
}
