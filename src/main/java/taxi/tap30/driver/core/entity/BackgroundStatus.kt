/*
 * A background state together with a description that may be null.
 */
package taxi.tap30.driver.core.entity

data class BackgroundStatus(
    val state: BackgroundStateType,
    val description: String?
)
