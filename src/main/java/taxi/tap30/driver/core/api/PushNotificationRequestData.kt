package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * @property receivedAtInServerTime push notification received at in server time.
 */
@Keep
data class PushNotificationRequestData(
    @SerializedName("receivedAt")
    val receivedAtInServerTime: TimeEpoch
)
