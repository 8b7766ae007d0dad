/*
 * Describes one receipt line: label, shown value, background colour, integer price and a highlight
 * flag.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriverRideReceiptItem(
    val title: String,
    val value: String,
    val backgroundColor: String,
    val price: Int,
    val isHighlighted: Boolean
) : Serializable
