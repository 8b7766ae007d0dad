/*
 * Names one forbidden app by its package name and shown name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ForbiddenAppDto(
    @SerializedName("packageName") val packageName: String,
    @SerializedName("appName") val appName: String
)
