package app.notification

/** Whether a row of a route list is where the passenger is picked up or where they go. */
enum class RouteItemType {
    ORIGIN,
    DESTINATION
}
