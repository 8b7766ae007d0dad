package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriverInboxMessage(
    val title: String,
    val message: String,
    @get:JvmName("getDate") val date: TimeEpoch?,
    val imageUrl: String?,
    val unread: Boolean?
) : Serializable
