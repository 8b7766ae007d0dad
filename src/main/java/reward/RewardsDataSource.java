package reward;

import app.dto.QuestReward;

import java.util.List;

import kotlin.coroutines.Continuation;

import XNG.XTU_2;

public interface RewardsDataSource {

   /**
    * Suspend-style: the result is returned directly or delivered through continuation.
    */
   Object getUserRewards(Continuation<? super List<? extends QuestReward>> continuation);

   XTU_2<List<QuestReward>> getUserRewardsUpdatesFlow();

}
