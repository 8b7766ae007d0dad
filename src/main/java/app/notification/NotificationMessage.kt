/*
 * Pairs notification text with a RouteItemType state; toString prints a fixed label.
 */
package app.notification

data class NotificationMessage(
    val text: String,
    val state: RouteItemType
) {
    override fun toString(): String {
        return "InRideDestinationsViewModel(text=$text, state=$state)"
    }

}
