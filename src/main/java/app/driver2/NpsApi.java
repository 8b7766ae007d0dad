package app.driver2;

import app.dto.ApiResponse;
import app.dto.DriverRatingResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

/**
 * Retrofit suspend endpoints; each wraps its payload in ApiResponse and reads a separate path.
 */
public interface NpsApi {
   @GET("v2/rating/nps")
   Object getNps(Continuation<? super ApiResponse<NpsResponse>> continuation);

   @GET("v2/driver/nps")
   Object getLegacyDriverNps(Continuation<? super ApiResponse<DriverRatingResponseDto>> continuation);

   @GET("v2/conduct/driver")
   Object getNpsConduct(Continuation<? super ApiResponse<DriverNps.Conduct>> continuation);
}
