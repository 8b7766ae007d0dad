package taxi.tap30.driver.core.entity

import java.io.Serializable

// todo refine naming pattern and null fields
data class DeviceInfo(
    val platform: String = "ANDROID",
    val deviceType: String = "ANDROID",
    val osVersion: String,
    val deviceVendor: String,
    val deviceModel: String,
    val operator: String,
    val appVersion: String,
    val deviceToken: String
) : Serializable
