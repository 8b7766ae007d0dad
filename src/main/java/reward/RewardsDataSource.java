package reward;

import app.dto.QuestReward;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RewardsDataSource {

   /**
    * Suspend-style: the result is returned directly or delivered through continuation.
    */
   Object getUserRewards(Continuation<? super List<? extends QuestReward>> continuation);

   Flow<List<QuestReward>> getUserRewardsUpdatesFlow();

}
