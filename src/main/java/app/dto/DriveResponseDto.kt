/*
 * Wraps one non-null DriveDto found under the drive key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveResponseDto(
    @SerializedName("drive") val drive: DriveDto
)
