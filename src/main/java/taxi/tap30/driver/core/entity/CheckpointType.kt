/*
 * Kind of checkpoint: the origin, a middle destination or the final destination.
 */
package taxi.tap30.driver.core.entity

enum class CheckpointType {
    ORIGIN,
    MIDDLE_DESTINATION,
    DESTINATION
}
