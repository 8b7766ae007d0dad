/*
 * The type key maps to statusType, which is either ONLINE or OFFLINE.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriverStatus(
    @SerializedName("type") val statusType: DriverOnlineStatusDto
)
