/*
 * A service category's type, map and icon image URLs, title and description.
 */
package taxi.tap30.driver.core.entity

data class ServiceCategory(
    val type: String,
    val mapImageUrl: String,
    val iconImageUrl: String,
    val title: String,
    val description: String
)
