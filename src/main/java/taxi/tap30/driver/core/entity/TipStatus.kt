/*
 * Whether tipping is possible, with its message and rules; isTippable returns tippable.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class TipStatus(
    val tippable: Boolean,
    val message: String,
    val tipStatusInfo: TipStatusInfo
) : Serializable {
    fun isTippable(): Boolean = tippable
}
