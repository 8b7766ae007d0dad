/*
 * Wraps the list of drive guide items under the JSON key driveGuideItems.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveGuideResponseDto(
    @SerializedName("driveGuideItems") val driveGuideItems: List<DriveGuideItemDto>
)
