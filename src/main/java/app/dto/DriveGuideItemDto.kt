/*
 * One step of a drive guide as Gson reads it: a title and a status, with an optional description
 * and location.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveGuideItemDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: Status,
    @SerializedName("location") val location: LocationDto?
) {
    /**
     * Gson matches each value by its exact constant name.
     */
    enum class Status {
        TODO,
        ACTIVE,
        DONE,
        CANCEL
    }
}
