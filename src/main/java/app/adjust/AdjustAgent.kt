package app.adjust

/** Sends the app's install and event tracking to Adjust. */
interface AdjustAgent {
    fun initialize()

    fun sendEvent(eventToken: String)
}
