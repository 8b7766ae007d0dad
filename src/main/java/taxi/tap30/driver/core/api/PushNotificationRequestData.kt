package taxi.tap30.driver.core.api

import json.JsonName

import androidx.annotation.Keep

import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * @property receivedAtInServerTime push notification received at in server time.
 */
@Keep
data class PushNotificationRequestData(
    @JsonName("receivedAt")
    val receivedAtInServerTime: TimeEpoch
)
