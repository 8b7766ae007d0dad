/*
 * Holds only the driveId string read from the driveId key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DaltaTiaAcceptResponseDto(
    @SerializedName("driveId") val driveId: String
)
