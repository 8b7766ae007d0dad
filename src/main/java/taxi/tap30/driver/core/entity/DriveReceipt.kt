/*
 * A titled drive receipt made up of its item lines.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DriveReceipt(
    val title: String,
    val items: List<DriveReceiptItem>
) : Serializable
