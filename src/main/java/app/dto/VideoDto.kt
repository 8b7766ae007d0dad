package app.dto

import json.JsonName

data class VideoDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("link") val link: String,
    @JsonName("thumbnailLink") val thumbnailLink: String,
    @JsonName("seen") val seen: Boolean
)
