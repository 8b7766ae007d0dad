/*
 * Fetches the user's active quest rewards, adjusts the end dates of timed rewards to server time
 * and republishes each fetched list to observers. The updates flow shows only an empty list until
 * getUserRewards runs.
 */
package reward

import app.datetime.synchronizeWithServer
import app.dto.QuestReward
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class RewardRepositoryImpl(val rewardApi: RewardApi) : RewardsDataSource {


    /**
     * Conflated, so a new collector receives only the latest list, and the empty list until the
     * first fetch.
     */
    val userRewardsUpdates = ConflatedBroadcastChannel<List<QuestReward>>(emptyList())

    /**
     * Only Timed rewards have their end date adjusted; all other kinds pass through unchanged.
     */
    fun QuestReward.withSynchronizedEndDate() = when (this) {
        is QuestReward.Timed -> this.copy(endDate = endDate.synchronizeWithServer())
        else -> this
    }

    override suspend fun getUserRewards(): List<QuestReward> {
        val userRewards = rewardApi.getUserActiveRewards()
                .data
                .userRewards
                .map { it.withSynchronizedEndDate() }
        // The list is published before it is returned, so collectors see the same list the caller
        // receives.
        userRewardsUpdates.send(userRewards)
        return userRewards
    }

    override fun getUserRewardsUpdatesFlow(): Flow<List<QuestReward>> {
        return userRewardsUpdates.asFlow()
    }
}
