package app.dto

import json.JsonName

data class DeviceInfoDto(
    @JsonName("platform") val platform: String,
    @JsonName("deviceType") val deviceType: String,
    @JsonName("osVersion") val osVersion: String,
    @JsonName("deviceVendor") val deviceVendor: String,
    @JsonName("deviceModel") val deviceModel: String,
    @JsonName("operator") val operator: String,
    @JsonName("appVersion") val appVersion: String,
    @JsonName("deviceToken") val deviceToken: String
)
