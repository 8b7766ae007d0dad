package taxi.tap30.driver.core.entity

data class Ticket(
    val id: String,
    val title: String,
    val status: TicketStatus,
    val createdAt: TimeEpoch,
    val rideId: Int?,
    val comments: List<Comment>,
    val seen: Boolean
) {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(id: String, title: String, status: TicketStatus, createdAt: Long, rideId: Int?, comments: List<Comment>, seen: Boolean) =
            Ticket(id, title, status, TimeEpoch(createdAt), rideId, comments, seen)
    }
}
