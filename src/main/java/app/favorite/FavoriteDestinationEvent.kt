package app.favorite

/** A change to the driver's favorite destinations. */
enum class FavoriteDestinationEvent {
    ACTIVATED,
    ADDED
}
