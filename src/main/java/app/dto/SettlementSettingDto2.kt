/*
 * Wraps a settlement setting under the settlementSetting key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SettlementSettingDto2(
    @SerializedName("settlementSetting") val settlementSettingDto: SettlementSettingDto
)
