/*
 * Bundles a tip status with its earning summary; both parts are Serializable.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class TipSummary(
    val status: TipStatus,
    val earning: TipEarningSummary
) : Serializable
