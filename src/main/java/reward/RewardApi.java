package reward;

import retrofit2.http.GET;

import app.dto.ApiResponse;
import app.dto.RewardsDto;

import kotlin.coroutines.Continuation;

public interface RewardApi {

   /**
    * Suspend-style: the ApiResponse is delivered through continuation.
    */
   @GET("v2/reward/userReward")
   Object getUserActiveRewards(Continuation<? super ApiResponse<RewardsDto>> continuation);
}
