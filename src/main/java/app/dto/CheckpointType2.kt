/*
 * Three checkpoint kinds: ORIGIN, MIDDLE_DESTINATION and DESTINATION.
 */
package app.dto

enum class CheckpointType2 {
    ORIGIN,
    MIDDLE_DESTINATION,
    DESTINATION
}
