/*
 * Whether a quest counts rides or time toward its total.
 */
package app.dto

enum class QuestType {
    RIDE_BASED,
    TIME_BASED
}
