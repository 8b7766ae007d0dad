/*
 * Where a ride proposal came from: an FCM push or polling.
 */
package app.dto

enum class RideProposalSourceDto {
    FCM,
    POLL
}
