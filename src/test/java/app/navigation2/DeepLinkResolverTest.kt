/*
 * Checks that DeepLinkResolver sends a ticket link to ticketing, whether the host or the path
 * names the ticket, and sends any other link to the app. Robolectric supplies Android's Uri
 * parsing.
 */
package app.navigation2

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {

    @Test
    fun ticketLinksLeadToTicketingAndOtherLinksToTheApp() {
        val resolver = DeepLinkResolver()
        val byHost = Uri.parse("driver://ticket/42")
        // Here the host is an ordinary web host, and only the path marks the link as a ticket.
        val byPath = Uri.parse("https://app.example/tickets/42")
        val other = Uri.parse("https://app.example/profile")

        assertEquals(Destination.TicketingDeepLink(byHost), resolver.destinationFromUri(byHost))
        assertEquals(Destination.TicketingDeepLink(byPath), resolver.destinationFromUri(byPath))
        assertEquals(Destination.ApplicationDeepLink(other), resolver.destinationFromUri(other))
    }
}
