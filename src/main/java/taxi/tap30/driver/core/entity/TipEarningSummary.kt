/*
 * Holds only today's tip income, and is Serializable, as TipIncome is too.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class TipEarningSummary(val today: TipIncome) : Serializable
