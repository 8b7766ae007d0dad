/*
 * Input for creating a favourite destination: label, category and location.
 */
package taxi.tap30.driver.core.entity

data class CreateFavoriteDestination(
    val label: String,
    val category: Category,
    val location: Location
)
