/*
 * Lists the three states a favorite destination status can take.
 */
package app.dto

enum class FavoriteDestinationStatusTypeDto {
    ACTIVE,
    AVAILABLE,
    UNAVAILABLE
}
