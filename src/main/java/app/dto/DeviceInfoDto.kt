/*
 * Device description made of eight strings: platform, device type, OS version, vendor, model,
 * operator, app version and device token. All eight are non-null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DeviceInfoDto(
    @SerializedName("platform") val platform: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("deviceVendor") val deviceVendor: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceToken") val deviceToken: String
)
