/*
 * Pairs a title with a list of rule lines for a tip status.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class TipStatusInfo(
    val title: String,
    val rules: List<String>
) : Serializable
