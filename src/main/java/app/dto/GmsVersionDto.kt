/*
 * Carries a version string and a download link, either of which may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GmsVersionDto(
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("version") val version: String?
)
