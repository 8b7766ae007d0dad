/*
 * One receipt line: its title, its value and whether it is highlighted.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriveReceiptItem(
    val title: String,
    val value: String,
    val isHighlighted: Boolean
) : Serializable
