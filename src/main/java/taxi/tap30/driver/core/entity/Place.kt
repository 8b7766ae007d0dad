/*
 * A place with its short and full address and its location.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Place(
    val shortAddress: String,
    val address: String,
    val location: Location
) : Serializable
