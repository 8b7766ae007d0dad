/*
 * Holds two Gson-mapped flags: whether tipping is enabled and whether to show its announcement.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TipConfig(
    @field:SerializedName("enable") val enable: Boolean,
    @field:SerializedName("showAnnouncement") val showAnnouncement: Boolean
)
