/*
 * A settlement type together with its active, inactive or pending status.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class SettlementSetting(
    val type: SettlementType,
    val status: SettlementStatus
) : Serializable
