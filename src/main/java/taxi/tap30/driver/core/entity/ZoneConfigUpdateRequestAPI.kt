/*
 * Sets one zone config, named by its type, to a boolean value.
 */
package taxi.tap30.driver.core.entity

data class ZoneConfigUpdateRequestAPI(
    val type: String,
    val value: Boolean
)
