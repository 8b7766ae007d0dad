/*
 * Whether a mission's goal is the pickup or the drop.
 */
package app.dto

enum class MissionGoalDto {
    PICKUP,
    DROP
}
