/*
 * Bodiless reachability probe; the Single's success or error is the whole answer.
 */
package taxi.tap30.api

import app.dto.VoidDto
import io.reactivex.Single
import retrofit2.http.GET

interface ConnectionCheckApi {

    @GET("v2/connection")
    fun getServerConnectionStatus(): Single<VoidDto>
}
