/*
 * Supplies quest rewards through one suspending call or a flow of updates.
 */
package reward

import app.dto.QuestReward
import kotlinx.coroutines.flow.Flow

interface RewardsDataSource {

   suspend fun getUserRewards(): List<QuestReward>

   fun getUserRewardsUpdatesFlow(): Flow<List<QuestReward>>

}
