package midera

/**
 * What the mocking engine reports: mocking turned on or off, or a request waiting for an answer.
 */
sealed class MideraEvent {
    data class Enabled(val enabled: Boolean) : MideraEvent()
    class RequestReceived : MideraEvent()
}
