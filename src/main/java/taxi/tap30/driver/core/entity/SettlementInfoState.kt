/*
 * Settlement state: either set, with its setting and optional banking info, or not set at all.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

sealed class SettlementInfoState : Serializable {

    data class SettlementInfo(
        val settlementSetting: SettlementSetting,
        val bankingInfo: BankingInfo?
    ) : SettlementInfoState()

    object SettlementIsNotSet : SettlementInfoState()
}
