package taxi.tap30.driver.core.api

import app.dto.EarnedBadge
import json.JsonName

import androidx.annotation.Keep

import taxi.tap30.driver.core.entity.TimeEpoch

class PushNotificationPayload {

    @Keep
    data class HeartBeat(
        @JsonName("id")
        val id: String,
        @JsonName("sentAt")
        val sentAt: TimeEpoch
    )

    @Keep
    data class NewEarnedBadge(
        @JsonName("badge")
        val badge: EarnedBadge
    )
}
