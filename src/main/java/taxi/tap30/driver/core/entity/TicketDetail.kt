package taxi.tap30.driver.core.entity

data class TicketDetail(
    val title: String,
    val status: TicketStatus,
    val createdAt: TimeEpoch,
    val body: String,
    val rideId: Int?,
    val comments: List<Comment>,
    val seen: Boolean
) {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(title: String, status: TicketStatus, createdAt: Long, body: String, rideId: Int?, comments: List<Comment>, seen: Boolean) =
            TicketDetail(title, status, TimeEpoch(createdAt), body, rideId, comments, seen)
    }
}
