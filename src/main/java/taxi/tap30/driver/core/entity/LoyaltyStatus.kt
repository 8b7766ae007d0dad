/*
 * Loyalty state: joined, with score, level, mission and notifications, or not joined.
 */
package taxi.tap30.driver.core.entity

sealed class LoyaltyStatus {

    /**
     * True only for JoinedStatus; NotJoinedStatus carries no data.
     */
    fun isJoined(): Boolean = this is JoinedStatus

    data class JoinedStatus(
        val currScore: Int,
        val currLevel: Int,
        val currLevelStatus: LoyaltyLevelStatus,
        val mission: LoyaltyMission,
        val notifications: List<LoyaltyNotification>
    ) : LoyaltyStatus()

    object NotJoinedStatus : LoyaltyStatus()
}
