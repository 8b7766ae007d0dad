/*
 * Favourite destination status with optional start and end times and an optional destination.
 */
package taxi.tap30.driver.core.entity

data class FavoriteDestinationStatus(
    val favoriteDestinationStatusType: FavoriteDestinationStatusType,
    val startTime: Long?,
    val endTime: Long?,
    val favoriteDestination: FavoriteDestination?
)
