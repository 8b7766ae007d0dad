/*
 * Each subtype passes its comment text up as message; Loading and Failed also carry a localKey.
 */
package app.faq

sealed class LoadState(val message: String) {
    data class Loading(val localKey: Int, val comment: String) : LoadState(comment)
    data class Loaded(val comment: String) : LoadState(comment)
    data class Failed(val localKey: Int, val comment: String) : LoadState(comment)
}
