/*
 * Two states only: ONLINE or OFFLINE.
 */
package app.dto

enum class DriverOnlineStatusDto {
    ONLINE,
    OFFLINE
}
