/*
 * Payment start: posts the amount and source and returns the payment response wrapped in
 * ApiResponse as a Single.
 */
package taxi.tap30.api

import app.dto.ApiResponse
import app.dto.PaymentResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import taxi.tap30.driver.core.api.InitPaymentRequestDto

interface PaymentApi {

    @POST("v2/payment")
    fun initiatePayment(@Body request: InitPaymentRequestDto): Single<ApiResponse<PaymentResponseDto>>
}
