/*
 * The four states of a quest; QuestHelper uses them to pick a level's active quest.
 */
package app.dto

enum class QuestStatus {
    TODO,
    IN_PROGRESS,
    DONE,
    EXPIRED
}
