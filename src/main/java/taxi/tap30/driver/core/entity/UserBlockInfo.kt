/*
 * An optional code and an optional message describing a user's block.
 */
package taxi.tap30.driver.core.entity

data class UserBlockInfo(
    val code: String?,
    val message: String?
)
