/*
 * Wraps the number of unseen videos.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class UnseenVideoCountResponseDto(
    @SerializedName("unseenVideosCount") val unseenVideosCount: Int
)
