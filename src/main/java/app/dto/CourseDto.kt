/*
 * A course with its id, title, an image link and its list of videos.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CourseDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageLink") val imageLink: String,
    @SerializedName("videos") val videos: List<VideoDto>
)
