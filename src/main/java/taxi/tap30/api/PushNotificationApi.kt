/*
 * Acknowledges a push notification: its id fills the path and PushNotificationRequestData goes as
 * the body of a suspend POST.
 */
package taxi.tap30.api

import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import taxi.tap30.driver.core.api.PushNotificationRequestData

interface PushNotificationApi {

    @POST("v2/pushNotification/{notificationId}/ack")
    suspend fun sendNotificationAck(
        @Path("notificationId") notificationId: String,
        @Body request: PushNotificationRequestData
    ): VoidDto
}
