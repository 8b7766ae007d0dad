/*
 * The four states a drive can be in, from to-do through finished or canceled.
 */
package app.dto

enum class DriveStatus2 {
    TODO,
    IN_PROGRESS,
    FINISHED,
    CANCELED
}
