/*
 * Nested Gson payload shapes for push messages; the outer class has no state.
 */
package taxi.tap30.driver.core.api

import app.dto.EarnedBadge
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import taxi.tap30.driver.core.entity.TimeEpoch

class PushNotificationPayload {

    @Keep
    data class HeartBeat(
        @SerializedName("id")
        val id: String,
        @SerializedName("sentAt")
        val sentAt: TimeEpoch
    )

    @Keep
    data class NewEarnedBadge(
        @SerializedName("badge")
        val badge: EarnedBadge
    )
}
