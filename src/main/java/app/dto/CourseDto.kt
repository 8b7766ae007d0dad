package app.dto

import json.JsonName

data class CourseDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("imageLink") val imageLink: String,
    @JsonName("videos") val videos: List<VideoDto>
)
