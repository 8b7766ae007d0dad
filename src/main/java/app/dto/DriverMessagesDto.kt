package app.dto

import json.JsonName

data class DriverMessagesDto(
    @JsonName("messages") val messages: List<DriverInboxMessageDto>
)
