/*
 * Retrofit GET of the user reward path, suspending until RewardsDto arrives.
 */
package reward

import app.dto.ApiResponse
import app.dto.RewardsDto
import retrofit2.http.GET

interface RewardApi {

   @GET("v2/reward/userReward")
   suspend fun getUserActiveRewards(): ApiResponse<RewardsDto>
}
