/*
 * The credit balance together with the settlement info state.
 */
package taxi.tap30.driver.core.entity

data class RevenueData(
    val credit: Credit,
    val settlementInfoState: SettlementInfoState
)
