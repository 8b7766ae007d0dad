package app.dto

import json.JsonName

data class CommentDto(
    @JsonName("author") val author: String,
    @JsonName("text") val text: String
)
