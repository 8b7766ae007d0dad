package app.notification

enum class RouteItemType {
    ORIGIN,
    DESTINATION
}
