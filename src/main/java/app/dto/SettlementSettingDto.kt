/*
 * A settlement setting: its type from the core API and its status.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.api.SettlementTypeDto

data class SettlementSettingDto(
    @SerializedName("type") val type: SettlementTypeDto,
    @SerializedName("status") val status: SettlementStatusDto
)
