/*
 * Wraps the AppVersionDto list read from the singular appVersion key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AppVersionsDto(
    @SerializedName("appVersion") val appVersion: List<AppVersionDto>
)
