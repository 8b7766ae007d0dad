/*
 * Where a referred user stands: still to do, finished or expired.
 */
package app.dto

enum class ReferredUserStatusDto {
    TODO,
    FINISHED,
    EXPIRED
}
