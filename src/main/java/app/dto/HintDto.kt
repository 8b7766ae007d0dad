/*
 * Pairs a hint key with an optional tutorial payload that defaults to null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.domain.entity.TutorialPayload

data class HintDto(
    @SerializedName("key") val key: HintKey,
    @SerializedName("payload") val payload: TutorialPayload? = null
)
