/*
 * Carries a single on/off flag read from the JSON key enable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FeatureConfigDto(
    @SerializedName("enable") val enable: Boolean
)
