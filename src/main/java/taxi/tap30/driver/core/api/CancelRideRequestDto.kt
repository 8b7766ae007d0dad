/*
 * Cancellation body shared by DriveApi.cancelDrive and RideApi.cancelRide, holding one reason
 * code.
 */
package taxi.tap30.driver.core.api

import app.dto.CancellationCodeDto
import com.google.gson.annotations.SerializedName

data class CancelRideRequestDto(
    @SerializedName("cancellationReason") val cancellationReason: CancellationCodeDto
)
