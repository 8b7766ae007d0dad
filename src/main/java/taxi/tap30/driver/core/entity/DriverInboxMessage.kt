package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriverInboxMessage(
    val title: String,
    val message: String,
    @get:JvmName("getDate") val date: TimeEpoch?,
    val imageUrl: String?,
    val unread: Boolean?
) : Serializable {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(title: String, message: String, date: Long?, imageUrl: String?, unread: Boolean?) =
            DriverInboxMessage(title, message, date?.let { TimeEpoch(it) }, imageUrl, unread)
    }
}
