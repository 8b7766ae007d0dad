/*
 * Retrofit declarations for signing in and registering: login posts the request, confirm returns
 * verification data, completeRegistration sends the profile with an optional referral code, and
 * approveTac sends a version number.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.CompleteRegistrationResponseDto
import app.dto.VerificationData2
import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import taxi.tap30.driver.core.api.ApproveTacRequestDto
import taxi.tap30.driver.core.api.CompleteRegistrationRequestDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto

/**
 * Login and confirm go out without the auth token (see AuthInterceptor); the other calls carry it.
 */
interface RegistrationApi {

    /**
     * login POSTs and completeRegistration PUTs to the same v2/user path; only the method tells
     * them apart.
     */
    @POST("v2/user")
    fun login(@Body request: RegisterOrLoginRequestDto): Single<VoidDto>

    @POST("v2/user/confirm")
    fun confirm(@Body request: PhoneNumberRequestDto): Single<ApiResponse<VerificationData2>>

    @PUT("v2/user")
    fun completeRegistration(@Body request: CompleteRegistrationRequestDto): Single<ApiResponse<CompleteRegistrationResponseDto>>

    @POST("v2/user/tac")
    suspend fun approveTac(@Body request: ApproveTacRequestDto): VoidDto
}
