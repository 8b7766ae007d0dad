package app.event

/**
 * Where the app has gone: DOWN when its last screen went to the background, UP when one came back.
 */
enum class SortOrder {
    UP,
    DOWN
}
