package reward;

import SPJ.YCE_2;

import app.dto.ApiResponse;
import app.dto.RewardsDto;

import kotlin.coroutines.Continuation;

public interface RewardApi {

   /**
    * Suspend-style: the ApiResponse is delivered through continuation.
    */
   @YCE_2("v2/reward/userReward")
   Object getUserActiveRewards(Continuation<? super ApiResponse<RewardsDto>> continuation);
}
