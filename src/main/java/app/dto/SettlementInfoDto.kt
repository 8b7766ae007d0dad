/*
 * Pairs a settlement setting with banking info, each read from its own key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SettlementInfoDto(
    @SerializedName("settlementSetting") val settlementSettingDto: SettlementSettingDto,
    @SerializedName("bankingInfo") val bankingInfoDto: BankingInfoDto
)
