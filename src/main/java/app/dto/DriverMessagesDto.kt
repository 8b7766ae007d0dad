/*
 * Gson wrapper for the inbox list under the messages key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverMessagesDto(
    @SerializedName("messages") val messages: List<DriverInboxMessageDto>
)
