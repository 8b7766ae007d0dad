/*
 * Whether a favourite destination is active, available or unavailable.
 */
package taxi.tap30.driver.core.entity

enum class FavoriteDestinationStatusType {
    ACTIVE,
    AVAILABLE,
    UNAVAILABLE
}
