/*
 * A saved favourite destination with id, label, category, location and an activation Int.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class FavoriteDestination(
    val id: String,
    val label: String,
    val category: Category,
    val location: Location,
    val activation: Int
) : Serializable
